package app.alledor.coroutines

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navigation.FragmentNavigator

/** Closes the fragment it is set on (takes it off its screen's back stack). */
class CloseClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        FragmentNavigator.popFragment(fragment.activity as? AppCompatActivity, fragment.javaClass)
    }
}
