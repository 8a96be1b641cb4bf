package app.billing;

import app.glue.StringBuilderHelper;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import text.TextAppender;

import java.util.ArrayList;

public final class ProductBundle
{

    public final ArrayList items;
    public final String name;

    public ProductBundle(String name, ArrayList items)
    {
        StringDecoder.d("", "");
        StringDecoder.d("", "");

        this.items = items;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof ProductBundle)
            {
                ProductBundle productBundle = (ProductBundle)obj;
                boolean bl = Intrinsics.areEqual(items, productBundle.items);
                if (bl)
                {
                    bl = Intrinsics.areEqual(name, productBundle.name);
                    if (bl)
                        return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int i = items.hashCode() * 31;
        return name.hashCode() + i;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.d("", ""));
        sb.append(items);
        TextAppender.append("", "", name, sb);
        return StringBuilderHelper.finish("", "", sb);
    }
}
