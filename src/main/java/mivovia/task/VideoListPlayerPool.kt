/*
 * Keeps a bounded pool of ExoPlayer instances for a video list, sized by the device memory level,
 * and hands them out by string key. holders owns every pooled VideoPlayerHolder, activePlayers
 * binds keys to the holders in use, and pinnedKeys shields some of those from bulk release. The
 * preload maps track players that are buffering ahead of time. enqueuePreload fills a queue that
 * processPreloadQueue drains through preloadPlayer on the main-thread preloadScope, while
 * obtainPlayer reuses an active or free holder before it builds a new one. The release methods
 * stop players, detach their views and prune holders from the pool.
 */
package mivovia.task

import mivovia.task.MemoryLevelChecker.MemoryLevelUtils
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import cloud.talbetia.task.CloudStoreManager
import common.ViewTaskRunnable
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.databinding.PlayerViewBinding

object VideoListPlayerPool {
    private const val TAG = "VideoListPlayerPool"

    // 持有 VideoPlayerHolder 的 ArrayList（pool）
    internal val holders = ArrayList<VideoPlayerHolder>()

    // 正在使用的播放器 key 到 VideoPlayerHolder 的映射（按访问顺序排列）
    @JvmField val activePlayers = LinkedHashMap<String, VideoPlayerHolder>(16, 0.75f, true)

    // 已准备的播放器 key 到对应对象的映射
    @JvmField val readyPlayers = LinkedHashMap<String, Any>()

    // 长期持有的播放器 key 集合，防止被回收
    val pinnedKeys = LinkedHashSet<String>()

    // 待预加载的任务队列，使用并发队列保证线程安全
    private val preloadQueue = ConcurrentLinkedQueue<PreloadTask>()

    // 预加载请求记录队列，同样使用并发队列
    private val preloadRequests = ConcurrentLinkedQueue<PreloadTask>()

    // 正在预加载的任务映射，key 到 PreloadTask 的映射，使用 LinkedHashMap 保持顺序
    private val preloadingPlayers = LinkedHashMap<String, PreloadTask>()

    // 需要跳过的播放器 key 集合，LinkedHashSet 保证顺序同时去重
    private val skipKeys = LinkedHashSet<String>()

    // 播放器监听器的映射，使用 LinkedHashMap 保持顺序便于查找和遍历
    private val preloadListeners = LinkedHashMap<String, Player.Listener>()

    // 预加载 key 到其所用播放器的映射
    private val preloadPlayerByKey = LinkedHashMap<String, ExoPlayer>()

    // 用于处理预加载的协程作用域
    private val preloadScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineName("VideoListPlayerPool"))

    // 主线程 Handler，用于在主线程执行 UI 相关操作
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 使用协程进行异步预加载操作
     */
    suspend fun preloadPlayer(task: PreloadTask) {
        // The steps run in this order: build the media source, trim surplus holders, reuse a free
        // holder, and otherwise either take a loaded, idle holder when the pool is full or build a
        // new player. Any exception unregisters and stops this task's preload.
        try {
            val defaultMediaSource = ProgressiveMediaSource.Factory(MyApp.dataSourceFactory())
                .createMediaSource(MediaItem.fromUri(task.url))
            reclaimExtraPlayer()
            var player = acquireIdlePlayer()
            if (player == null) {
                if (holders.size >= maxPoolSize()) {
                    // Pinned holders come from activePlayers lookups of pinnedKeys, so they are
                    // excluded along with every active holder.
                    val pinnedSet = pinnedKeys.mapNotNull { activePlayers[it] }.toHashSet()
                    // While any preload is registered, a holder whose player is already READY is
                    // also skipped.
                    val candidate = holders.find { holder ->
                        !activePlayers.values.contains(holder) && !pinnedSet.contains(holder)
                                // 排除正在预加载且已就绪的播放器
                                && preloadingPlayers.values.none { holders.any { it == holder && it.exoPlayer.playbackState == Player.STATE_READY } }
                    }
                    // Unlike acquireIdlePlayer, a taken holder must be both loaded and idle.
                    // Otherwise player stays null and this task is not preloaded.
                    if (candidate != null && candidate.isLoaded && candidate.isIdle) {
                        // Clearing both flags and the media stops other lookups from treating this
                        // holder as free.
                        player = candidate.exoPlayer.takeIf { !it.isReleased }?.apply {
                            candidate.isLoaded = false
                            candidate.isIdle = false
                            stop()
                            clearMediaItems()
                            Log.e(TAG, "预加载复用池中播放器：${task.key}")
                        }
                    }
                } else { // 如果当前播放器池没有满，则发起一个异步任务创建播放器
                    // The builder runs on the IO dispatcher and this main-thread coroutine
                    // suspends on await. The new player forces the lowest bitrate, is muted, does
                    // not autoplay and loops its single item.
                    player = preloadScope.async(Dispatchers.IO) {
                        ExoPlayer.Builder(MyApp.instance).let {
                            val trackSelector = DefaultTrackSelector(MyApp.instance)
                            trackSelector.setParameters(trackSelector.buildUponParameters().setForceLowestBitrate(true))
                            it.setTrackSelector(trackSelector)
                            it.build()
                        }
                    }.await()
                    player.volume = 0f
                    player.playWhenReady = false // 预加载阶段无需开启播放
                    player.repeatMode = Player.REPEAT_MODE_ONE
                }
            }

            player?.let { nonNullPlayer ->
                // 获取预加载任务的 key
                val key = task.key
                val existingPlayer = holders.find { it.exoPlayer == nonNullPlayer }
                // Other main-thread code can add holders while await is suspended, so the size is
                // checked again. For example, with a limit of 2, if holders grew from 1 to 2
                // meanwhile, the new player is released instead of joining the pool.
                if (existingPlayer == null && holders.size >= maxPoolSize()) {
                    // pool 已满且该播放器不在 pool 中时退出
                    Log.e(TAG, "无法预加载，pool 已满且无可用播放器：${task.key}")
                    nonNullPlayer.release()
                    return
                }
                val defaultMediaSource = defaultMediaSource ?: run {
                    ProgressiveMediaSource.Factory(MyApp.dataSourceFactory())
                        .createMediaSource(MediaItem.fromUri(task.url))
                }
                // 创建预加载监听器
                val newPreloadPlayListener = PreloadPlaybackListener(task)
                // 加载 defaultMediaSource 到预加载播放器
                nonNullPlayer.setMediaSource(defaultMediaSource)
                // 添加监听器到播放器
                nonNullPlayer.addListener(newPreloadPlayListener)
                // All three maps use the task key, so stopPreloadedPlayer can undo them together.
                preloadPlayerByKey[key] = nonNullPlayer
                // 添加到预加载监听器映射
                preloadListeners[key] = newPreloadPlayListener
                // 添加到正在预加载的任务集合中
                preloadingPlayers[key] = task
                // 启动预加载
                nonNullPlayer.prepare()
                // 如果该播放器不在当前播放器池中
                if (holders.find { it.exoPlayer == nonNullPlayer } == null) {
                    // 添加到播放器池中
                    holders.add(VideoPlayerHolder(null, nonNullPlayer))
                }
            }
        } catch (e: Exception) {
            // 停止预加载出错的播放器
            stopPreloadedPlayer(task.key)
        }
    }

    // 移除多余的播放器
    private fun reclaimExtraPlayer() {
        // reclaimExtraPlayer 在 acquireIdlePlayer / obtainPlayer 前调用，超限时清理
        if (holders.size > maxPoolSize()) {
            // 尝试找到一个完全空闲的 holder 来移除，避免影响播放
            val activeSet = activePlayers.values.toSet()
            val pinnedSet = pinnedKeys.mapNotNull { activePlayers[it] }.toHashSet()
            val reclaimCandidate = holders.firstOrNull { holder ->
                holder.isIdle && !activeSet.contains(holder) && !pinnedSet.contains(holder)
            } ?: return
            try {
                // The holder is removed only after release succeeds, so a failing release leaves
                // it in the pool.
                reclaimCandidate.exoPlayer.release()
                holders.remove(reclaimCandidate)
                Log.e(TAG, "释放多余播放器，当前 pool 大小: ${holders.size}")
            } catch (e: Exception) {
                Log.e(TAG, "释放播放器失败", e)
            }
        }
    }

    // 从 pool 里寻找一个可用的备用播放器
    private fun acquireIdlePlayer(): ExoPlayer? {
        // 排除 pinned 的播放器
        val pinnedSet = pinnedKeys.mapNotNull { activePlayers[it] }.toHashSet()
        // Accepts holders flagged idle or loaded that are not active, not pinned, and not READY
        // while a preload is registered.
        val holder = holders.find { holder ->
            (holder.isIdle || holder.isLoaded)
                    && !activePlayers.values.contains(holder) && !pinnedSet.contains(holder)
                    // 排除正在预加载且已就绪的播放器
                    && preloadingPlayers.values.none { holders.any { it == holder && it.exoPlayer.playbackState == Player.STATE_READY } }
        }
        if (holder != null) {
            // A released player is never handed out. In that case the method returns null and the
            // holder stays in holders.
            holder.exoPlayer.takeIf { !it.isReleased }?.let { player ->
                holder.isLoaded = false
                holder.isIdle = false
                player.stop()
                player.clearMediaItems()
                Log.e(TAG, "复用池中空闲播放器")
                return player
            }
        }
        return null
    }


    // 根据内存等级获取最大播放器池大小
    private fun maxPoolSize(): Int = when (checkNotNull(MemoryLevelChecker.memoryLevel) { "MemoryUtils must be initialized first." }) {
        MemoryLevelUtils.LOW -> 1 // 低内存设备只保留1个播放器
        MemoryLevelUtils.MEDIUM -> 2 // 中等内存设备保留2个播放器
        MemoryLevelUtils.HIGH -> 3 // 高内存设备保留3个播放器
        MemoryLevelUtils.VERY_HIGH -> 4 // 极高内存设备保留4个播放器
    }



    /**
     * 获取播放器
     */
    @JvmStatic
    fun obtainPlayer(key: String, context: Context, target: PlayerView?): VideoPlayerHolder? {

        // Requesting a key for display clears any skip mark on it.
        if(skipKeys.contains(key)) skipKeys.remove(key)

        // A repeated key gets the same holder back. A view is attached, the flags are cleared and
        // playback is enabled only when that holder has no view.
        activePlayers[key]?.let { existing ->
            if(existing.playerView == null) {
                if(target !=null) existing.playerView = target else {
                    val playerBinding = PlayerViewBinding.inflate(LayoutInflater.from(context))
                    existing.playerView = playerBinding.playerView
                }
                existing.isLoaded = false
                existing.isIdle = false
                existing.exoPlayer.playWhenReady = true
            }

            Log.e(TAG, "使用已分配播放器：$key")
            return existing
        }



        // Surplus holders are trimmed first. The search then prefers an idle or loaded holder not
        // bound to a key, and otherwise takes any holder not bound to a key.
        reclaimExtraPlayer()
        var holder = holders.find {
                ph -> (ph.isIdle || ph.isLoaded) && !activePlayers.values.contains(ph) }
        if(holder == null) holder = holders.find { ph -> !activePlayers.values.contains(ph) }



        if (holder != null) {
            // The key is bound before the view is set. When no target is given, an existing view
            // is kept and one is inflated only if missing.
            activePlayers[key] = holder
            holder.isLoaded = false
            holder.isIdle = false
            holder.exoPlayer.playWhenReady = true
            if(target!=null) holder.playerView =target else if(holder.playerView ==null){
                val playerBinding = PlayerViewBinding.inflate(LayoutInflater.from(context))
                holder.playerView = playerBinding.playerView
            }
            Log.e(TAG, "分配池中空闲播放器：$key")
            return holder
        }
        // Reached only when no holder is free. The number of active keys, not holders.size, is
        // compared with the limit: with a limit of 2 and one active key, a new player is still
        // built.
        if(activePlayers.size >= maxPoolSize()) return null
        Log.e(TAG, "pool中未找到空闲播放器，当前 pool 大小: ${holders.size}" + "，holderMap 大小: ${activePlayers.size}，正在预加载数量: ${preloadingPlayers.size}")
        val mainPlayer = ExoPlayer.Builder(context.applicationContext)
        val trackSelector = DefaultTrackSelector(context)
        trackSelector.setParameters(trackSelector.buildUponParameters().setForceLowestBitrate(true))
        mainPlayer.setTrackSelector(trackSelector)
        // A tight buffer is used only when the caller supplies a view. The player buffers at least
        // 500 ms and at most 1000 ms, starts after 100 ms is buffered, and restarts after 200 ms
        // following a rebuffer.
        if(target != null) {
            val minBufferMs = 500; val maxBufferMs = 1000
            val bufferForPlaybackMs = 100 // 起播缓冲量
            val bufferForPlaybackAfterRebufferMs = 200 // 重新缓冲后的起播缓冲量
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .build()
            mainPlayer.setLoadControl(loadControl)
        }
        val player = mainPlayer.build()
        player.volume = 0f
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ONE

        // Without a target, a PlayerView is inflated through PlayerViewBinding, so the holder
        // always gets a view.
        val newHolder = if(target==null) run { val playerBinding = PlayerViewBinding.inflate(LayoutInflater.from(context))
            VideoPlayerHolder(playerBinding.playerView, player)  } else VideoPlayerHolder(target, player)
        activePlayers[key] = newHolder
        holders.add(newHolder)

        Log.e(TAG, "创建新播放器：$key，当前 pool 大小: ${holders.size}")

        return newHolder
    }


    /**
     * 检查是否有预加载的播放器
     */
    @JvmStatic
    fun hasPreparedPlayer(key: String): Boolean {
        // True only when readyPlayers maps the key to a non-null value. Entries in the preload
        // maps do not count.
        return readyPlayers[key] != null
    }



    /**
     * 停止预加载的播放器
     */
    @JvmStatic
    fun stopPreloadedPlayer(key: String) {
        // The three preload maps are always cleared. The player is stopped only if the key is not
        // skipped, its holder is not active, and it has not reached READY, so a buffered preload
        // keeps its media.
        preloadingPlayers.remove(key)
        val listener = preloadListeners.remove(key)
        val preloadPlayer = preloadPlayerByKey.remove(key)
        holders.firstOrNull { !(skipKeys.contains(key) || activePlayers.values.contains(it))&& it.exoPlayer == preloadPlayer && it.exoPlayer.playbackState != Player.STATE_READY }?.let { ph ->
            ph.exoPlayer.let { player ->
                if (listener != null) player.removeListener(listener)
                try {
                    // Exceptions from stop are swallowed so the cleanup finishes.
                    player.stop()
                } catch (e: Exception) {
                } }
        }

    }

    /**
     * 空闲状态调度这个
     * 入队列
     */
    fun enqueuePreload(key: String, url: String) {
        // Rejects keys that are already active, skipped, queued or being preloaded. A new task is
        // offered to both queues.
        if(activePlayers.containsKey(key) || skipKeys.contains(key)) return
        if( !preloadQueue.isEmpty() && preloadQueue.any { it.key == key }) return
        if(!preloadingPlayers.containsKey(key)) {
            val task = PreloadTask(key, url)
            preloadQueue.offer(task)
            preloadRequests.offer(task)
        }
    }

    /**
     * 处理预加载队列
     * 使用协程依次处理预加载请求
     */
    @JvmStatic
    fun processPreloadQueue() {
        // Concurrent preloads are capped at half the pool limit using integer division. LOW gives
        // 0, so nothing is preloaded; MEDIUM and HIGH give 1; VERY_HIGH gives 2.
        if (preloadQueue.isNotEmpty() && preloadingPlayers.size < maxPoolSize() / 2) {
            preloadScope.launch(Dispatchers.Main){
                // The cap is rechecked on each pass because preloadPlayer registers its key in
                // preloadingPlayers. Tasks whose keys became active or skipped are dropped from
                // the queue unprocessed.
                while (preloadingPlayers.size < maxPoolSize() / 2 && preloadQueue.isNotEmpty()) {
                    val task = preloadQueue.poll() ?: break
                    if(!activePlayers.containsKey(task.key) && !skipKeys.contains(task.key)) {
                        preloadPlayer(task)
                        yield()// 让出 CPU 时间，防止阻塞主线程
                    }
                }
            }

        }
    }

    /**
     * 释放未被 pinned 的播放器
     */
    @JvmStatic
    fun releaseUnpinned() {
        // Iterating over copies lets entries be removed from activePlayers inside the loop.
        val pinnedSnapshot = pinnedKeys.toSet()
        activePlayers.entries.toList().forEach { (key, holder) ->
            if (!pinnedSnapshot.contains(key)) {
                // Unpinned holders are stopped and marked idle but stay in holders for reuse.
                // Their views are removed through a Runnable posted to the main thread.
                holder.exoPlayer.stop()
                val pv = holder.playerView
                holder.playerView = null
                holder.isIdle = true
                pv?.let { mainHandler.post(RemovePlayerViewRunnable(it)) }
                activePlayers.remove(key)
                readyPlayers.remove(key)
            }
        }
        // Among holders no longer bound to a key, any player still playing in READY state is
        // released and dropped from the pool.
        holders.removeAll { holder ->
            (!activePlayers.values.contains(holder)
                    && (holder.exoPlayer.isPlaying && holder.exoPlayer.playbackState == Player.STATE_READY))
                .also { if (it) holder.exoPlayer.release() }
        }
        // Clears the play flag on every style in every style set, whether or not its player was
        // pinned.
        CloudStoreManager.getInstance().styleSets.forEach { it.styles.forEach { style -> style.isPlayVideo = false } } // 全部置为 false
    }

    /**
     * 释放指定 key 的播放器
     */
    @JvmStatic
    fun releasePlayer(key: String) {
        val holder = activePlayers[key]
        // A key found only in readyPlayers is still removed from it below.
        if (holder == null && !readyPlayers.containsKey(key)) return
        if (holder != null) {
            try {
                // pause, stop and clearMediaItems leave the player reusable. The holder is marked
                // idle and its old view is handed to ViewTaskRunnable on the main thread.
                holder.let { h ->
                    val player = h.exoPlayer
                    if(player.isPlaying)player.pause()
                    player.stop()
                    player.clearMediaItems()
                    val pv = h.playerView
                    h.playerView = null
                    h.isIdle = true
                    pv?.let { mainHandler.post(ViewTaskRunnable(it,2)) }
                    Log.e(TAG, "释放播放器：$key，播放器状态：${player.playbackState}")
                }
            } catch (e: Exception) {
                Log.e(TAG, "释放播放器失败：$key", e)
            }
        }
        activePlayers.remove(key)
        readyPlayers.remove(key)
        // Prunes every holder whose player is released, not only this key's holder.
        holders.removeAll { it.exoPlayer.isReleased }
    }

    /**
     * 释放指定前缀的播放器
     */
    @JvmStatic
    fun releasePlayersByPrefix(prefix: String) {
        // For example, prefix "row1_" frees the active keys "row1_a" and "row1_b" through
        // releasePlayer, but skips any pinned key.
        activePlayers.keys.filter { it.startsWith(prefix) && !pinnedKeys.contains(it) }.let { keysToRelease ->
            if (keysToRelease.isNotEmpty()) {
                Log.e(TAG, "根据前缀释放播放器: prefix=$prefix, keys=${keysToRelease.joinToString(",")}")
                keysToRelease.forEach { k -> releasePlayer(k) }
            }
        }
        // Ready entries are filtered separately because a ready key need not be active.
        val preparedObjectsToRemove = readyPlayers.keys.filter { it.startsWith(prefix) && !pinnedKeys.contains(it) }
        preparedObjectsToRemove.forEach { readyPlayers.remove(it) }
    }

    /**
     * 恢复所有已就绪但未播放的播放器
     * @return 恢复的播放器数量
     */
    @JvmStatic
    fun resumeIdlePlayers(): Int {
        var resumed = 0
        // Only players that are READY and not playing are started. Buffering or ended players are
        // left alone.
        activePlayers.values.forEach { ph -> ph.exoPlayer.let { player -> if (player.playbackState == Player.STATE_READY && !player.isPlaying) {
            player.play(); resumed++ } } }
        return resumed
    }
}
