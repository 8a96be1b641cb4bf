package navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navigation.FragmentNavigator

/**
 * Page navigation inside an activity: the page [fragmentClass] (with [args]) goes over the
 * activity's content, animated and on the back stack (FragmentNavigator.addFragment). [actionId]
 * names the navigation (e.g. R.id.action_result_ai_exit); it is not a view, so the page is placed
 * in android.R.id.content.
 */
object ActivityStackHelper {
    @JvmStatic
    fun navigate(activity: AppCompatActivity, fragmentClass: Class<out Fragment>, args: Bundle?, actionId: Int): Fragment =
        FragmentNavigator.addFragment(activity, fragmentClass, args, android.R.id.content)
}
