package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import callbacks.BindingFactory;
import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemFooterBinding;

public final class FooterBindingFactory2 implements BindingFactory {
    @Override
    public final Object createBinding(Serializable attach, Object layoutInflater, Object viewGroup) {
        ItemFooterBinding itemFooterBinding = ItemFooterBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) attach, (LayoutInflater) layoutInflater, "inflater", (ViewGroup) viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(itemFooterBinding, "inflate(...)");
        return itemFooterBinding;
    }
}
