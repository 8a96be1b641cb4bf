/*
 * Declares two methods that each return a raw Task, one named for a token and one for an id.
 */
package push.registration;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
    Task getToken();

    Task getId();
}
