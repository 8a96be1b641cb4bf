package brarovel.ai.alledor.vm;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;

import dialog.RetryDialog;
import fragment.FragmentNavigatorTarget;

public final class GeneratePromptViewModel extends BaseViewModel {

    public final Application application;

    public final int stepThree, stepTwo, stepOne;

    public GeneratePromptViewModel(Application app) {
        super(app);
        this.application = app;
        this.stepOne = 1;
        this.stepTwo = 2;
        this.stepThree = 3;
    }

    /** The upload of the picked image (the screen cancels it when the result is closed). */
    public UploadTask uploadTask;

    /** Images whose prompt was asked for. */
    public final ArrayList<String> requestList = new ArrayList<>();

    /** Storage names of the uploaded images, by picked path. */
    public final HashMap<String, String> uploadedNames = new HashMap<>();

    /** Event: an image was picked (args: its path). */
    public final int getImageSelectedCode() {
        return stepOne;
    }

    /** Event: the prompt is ready (args: its text). */
    public final int getPromptReadyCode() {
        return stepTwo;
    }

    /** Event: the prompt steps are over. */
    public final int getPromptEndCode() {
        return stepThree;
    }

    /** Uploads the picked image and asks for its prompt; the reply comes as event 266 (see GeneratePromptJobs). */
    public final void generatePrompt(AppCompatActivity activity, String imagePath, boolean isFirst) {
        requestList.add(imagePath);
        GeneratePromptJobsKt.uploadForPrompt(this, activity, imagePath);
    }

    /** Asks again for the prompt of [image]: the upload is reused when it went through. */
    public final void requestResult(AppCompatActivity activity, String image, String taskId) {
        String imageName = uploadedNames.get(image);
        if (imageName != null) {
            GeneratePromptJobsKt.requestPrompt(this, activity, image, imageName);
        } else {
            generatePrompt(activity, image, false);
        }
    }

    /** The prompt request failed: tells the user. */
    public final void handleFailure(AppCompatActivity activity, Object extra) {
        BaseViewModel.showFailed(this, activity);
    }

    /** Asks the user to watch an ad before the prompt is shown. */
    public final void showConfirmDialog(AppCompatActivity activity, FragmentNavigatorTarget.Callback callback) {
        FragmentNavigatorTarget.show(activity, callback);
    }

    /** The retry dialog of a failed prompt request. */
    public final void showRetryDialog(AppCompatActivity activity, String message, RetryDialog.Listener listener) {
        RetryDialog.show(activity, listener);
    }
}
