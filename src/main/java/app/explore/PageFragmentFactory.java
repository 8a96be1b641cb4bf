/*
 * Builds, on demand, the AiContentFragment for one pager page. It reads that page's items from the
 * owner's current bean, keeps the non-null video of each item, and hands the fragment that list
 * along with its index in the arguments bundle.
 */
package app.explore;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import mivovia.data.StoreMivoViaBean;
import app.explore2.AiContentFragment;
import app.model.MivoViaItem;
import strings.StringDecoder;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class PageFragmentFactory implements Function0 {
    public final int index;
    public final AiContentPagerController owner;

    public PageFragmentFactory(AiContentPagerController aiContentPagerController, int i) {
        this.owner = aiContentPagerController;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The bean is read when the factory runs, not when it is built, so a bean the owner
        // replaced in between is the one used.
        List pageItems = owner.bean.pageItems;
        int i = index;
        // An index past the end yields null, which becomes an empty list below.
        Iterable iterable = (List) CollectionsKt.getOrNull(pageItems, i);
        Object result;
        if (iterable != null) {
            ArrayList list = new ArrayList<>();
            result = list;
            for (MivoViaItem mivoViaItem : (Iterable<MivoViaItem>) iterable) {
                StoreMivoViaBean storeBean = mivoViaItem.video;
                if (storeBean != null) {
                    list.add(storeBean);
                }
            }
        } else {
            result = null;
        }
        // For example, index 5 on a bean with three pages gives the fragment an empty list.
        Object obj = result == null ? CollectionsKt.emptyList() : result;
        AiContentFragment aiContentFragment = new AiContentFragment();
        Bundle bundle = new Bundle();
        // Only the index goes into the arguments bundle; the video list is set directly on the
        // fragment field.
        bundle.putInt(StringDecoder.decode("", ""), i);
        aiContentFragment.setArguments(bundle);
        aiContentFragment.videoList = obj;
        return aiContentFragment;
    }
}
