package brarovel.ai.alledor.vm;

import android.app.Application;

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
}
