/*
 * Decides what a tap on a template tile does, working through the ExploreFragment2 held as the
 * adapter's callback. Available templates other than id 6 open ProActivity for a result. Otherwise
 * a use counter kept in AppDataStore may first interrupt with a JoinProTipFragment; after that, id
 * 6 goes to AppUtilsExplore.handleFunctionItemClick and every other id is queued on the fragment's
 * ActionDispatcher. With no callback set, nothing happens.
 */
package app.explore;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import strings.StringDecoder;
import app.explore2.AppUtilsRunnable;
import app.explore2.ConfirmCallback;
import app.explore2.ExploreFragment2;
import app.explore2.JoinProTipFragment;
import brarovel.ai.alledor.activity.BaseActivity;
import app.model.AppDataStore;
import app.model.DisplayOptions;
import app.model.Localizable;
import app.model.TemplateItem;
import app.navigation.FragmentNavigator;
import androidx.datastore.preferences.core.Preferences;
import cloud.talbetia.task.MivoViaRepository;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.ProActivity;
import brarovel.ai.alledor.utils.ActionDispatcher;
import brarovel.ai.alledor.utils.AppUtils;

import kotlin.Lazy;

public final class ContentUseClickListener implements View.OnClickListener {
    public final MainExploreAdapter fragment;

    public final TemplateItem item;

    public ContentUseClickListener(MainExploreAdapter adapter, int i, TemplateItem templateItem) {
        this.fragment = adapter;
        this.item = templateItem;
    }

    @Override
    public final void onClick(View v) {
        MainExploreAdapter adapter = this.fragment;
        ExploreFragment2 eFrag = adapter.callback;
        if (eFrag != null) {
            TemplateItem item2 = this.item;
            Intrinsics.checkNotNullParameter(item2, "");
            int id = item2.id;
            String titleStr = item2.title;
            // The ProActivity branch needs both isAvailable() and an id other than 6, and it
            // returns as soon as the activity is started.
            if (item2.isAvailable() && id != 6) {
                ComponentActivity activity = eFrag.getHostActivity();
                Intent intent = new Intent(eFrag.getHostActivity(), ProActivity.class);
                String action = StringDecoder.decode("", "");
                intent.putExtra(action, StringDecoder.decode("", ""));
                if (id == 6) {
                    Object staticRef = MivoViaRepository.staticRef;
                    MivoViaRepository instance = MivoViaRepository.MivoViaStateHolder.getInstance();
                    int listPos = item2.rank;
                    instance.getClass();
                    Intrinsics.checkNotNullParameter(titleStr, "");
                    if (titleStr.length() == 0) {
                        throw new IllegalArgumentException("");
                    }
                    Iterator it = instance.groups.iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        Localizable videoSearch = (Localizable) obj;
                        if (Intrinsics.areEqual(videoSearch.label, titleStr)) {
                            break;
                        }
                    }
                    Localizable target = (Localizable) obj;
                    // index of the first option whose scale matches, or -1
                    int idx = -1;
                    if (target != null) {
                        int position = 0;
                        for (DisplayOptions option : target.items) {
                            if (option.scale == listPos) {
                                idx = position;
                                break;
                            }
                            position++;
                        }
                    }
                    intent.putExtra(StringDecoder.decode("", ""), titleStr + StringDecoder.decode("", "") + (idx + 1));
                    intent.putExtra(StringDecoder.decode("", ""), true);
                } else if (id == 3) {
                    intent.putExtra(StringDecoder.decode("", ""), item2.subtitle);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                }
                // Started with request code 330 on the host activity, so the result comes back to
                // that activity's onActivityResult.
                activity.startActivityForResult(intent, 330);
                return;
            }
            AppDataStore dataStore = AppDataStore.INSTANCE;
            Lazy cacheUses = AppDataStore.Keys.cacheUses;
            Preferences.Key usesKey = (Preferences.Key) cacheUses.getValue();
            dataStore.getClass();
            // The stored use count defaults to 1 when the key has never been written.
            int nUses = AppDataStore.getIntOr(usesKey, 1);
            // While checkFlagSet() is false, counts of 2, 5 and 8 show the tip. A count of 5 is
            // saved as 6, the tip fragment is added into R.id.frameLayout with a ConfirmCallback
            // for this template, and the tap ends there. Any other count falls through without
            // changing the counter here.
            if (!dataStore.checkFlagSet() && (nUses == 2 || nUses == 5 || nUses == 8)) {
                AppDataStore.setValue((Preferences.Key) cacheUses.getValue(), nUses + 1);
                FragmentNavigator navigator = FragmentNavigator.INSTANCE;
                BaseActivity hostActivity = eFrag.getHostActivity();
                ConfirmCallback dismissListener = new ConfirmCallback(eFrag, item2);
                navigator.getClass();
                FragmentNavigator.addFragmentInternal(hostActivity, JoinProTipFragment.class, null, R.id.frameLayout, true, true, dismissListener);
                return;
            }
            // Reached when the template is not available, or when id 6 skips the ProActivity
            // branch; id 6 goes to the function-item handler instead of the dispatcher.
            if (id == 6) {
                AppUtils appUtils = AppUtils.INSTANCE;
                brarovel.ai.alledor.utils.AppUtilsExplore.handleFunctionItemClick(eFrag.getHostActivity(), item2);
                return;
            }
            // All other ids are wrapped in an AppUtilsRunnable and handed to the fragment's
            // mediaHelper; a null helper drops the tap.
            ActionDispatcher mediaHelper = eFrag.mediaHelper;
            if (mediaHelper != null) {
                mediaHelper.dispatch(new AppUtilsRunnable(eFrag, item2));
            }
        }
    }
}
