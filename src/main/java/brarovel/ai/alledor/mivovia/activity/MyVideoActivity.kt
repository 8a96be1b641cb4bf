package brarovel.ai.alledor.mivovia.activity

import android.os.Bundle
import app.navigation.FragmentNavigator
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.databinding.ActivityMyVideoBinding
import brarovel.ai.alledor.vm.NoViewModel
import mivovia.ui.VideoTaskListFragment

/** "My videos": hosts the task list (VideoTaskListFragment), whose back button finishes this screen. */
class MyVideoActivity : BaseActivity<ActivityMyVideoBinding, NoViewModel>() {
  override val TAG: String get() = "MyVideoActivity"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After a re-creation the fragment manager brings the list back itself.
    if (savedInstanceState == null) {
      FragmentNavigator.addFragment(this, VideoTaskListFragment::class.java, null, R.id.fl_content, false, false)
    }
  }
}
