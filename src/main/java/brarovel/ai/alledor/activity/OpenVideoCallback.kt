/*
 * Dialog callback whose confirm action logs, opens the chosen AI video through
 * AppUtils.openMivoVia and then starts MyVideoActivity. Cancelling does nothing.
 */
package brarovel.ai.alledor.activity

import android.content.Intent
import dialog.DialogHelper as ConfirmDialog
import app.util.Logger2
import strings.StringDecoder
import tools.AiVideoOpenCallback
import brarovel.ai.alledor.mivovia.activity.MyVideoActivity
import brarovel.ai.alledor.utils.AppUtils
import videodata.AiVideoItem

class OpenVideoCallback(private val activity: MainActivity, private val videoItem: AiVideoItem) :
    ConfirmDialog.Callback {
    override fun onConfirm() {
        Logger2.log(activity.logTag, StringDecoder.decode("", ""))
        AppUtils.openMivoVia(activity, videoItem, AiVideoOpenCallback())
        // MyVideoActivity is started after the openMivoVia call returns.
        activity.startActivity(Intent(activity, MyVideoActivity::class.java))
    }

    override fun onCancel() {
    }
}
