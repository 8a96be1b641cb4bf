package app.billing;

import app.glue.StringBuilderHelper;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashHelper;

import text.TextAppender;

public final class SkuKey
{

    public final String category;
    public final String identifier;
    public final String value;

    public SkuKey(String category, String identifier, String value)
    {
        StringDecoder.d("", "");
        StringDecoder.d("", "");
        StringDecoder.d("", "");

        this.category = category;
        this.identifier = identifier;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (this == object)
            return true;

        if (!(object instanceof SkuKey))
            return false;

        SkuKey other = (SkuKey) object;
        boolean bl;

        bl = Intrinsics.areEqual(category, other.category);
        if (!bl)
            return false;

        bl = Intrinsics.areEqual(identifier, other.identifier);
        if (!bl)
            return false;

        bl = Intrinsics.areEqual(value, other.value);
        if (!bl)
            return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        int a = HashHelper.combine(category.hashCode() * 31, 31, identifier);
        return value.hashCode() + a;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        TextAppender.append("", "", category, sb);
        TextAppender.append("", "", identifier, sb);
        TextAppender.append("", "", value, sb);

        return StringBuilderHelper.finish("", "", sb);
    }
}
