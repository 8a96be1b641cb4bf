/*
 * Turns store prices into per-month display strings by dividing by twelve. formatPrice works from
 * micros: it takes the currency symbol and its side from the formatted price text, or failing that
 * classifies currencyCode, then joins that to the amount formatted by formatAmount.
 * getYearlyPricePerMonth instead edits the price text itself, using normalizeDecimalSeparator to
 * settle whether commas and dots are decimal points or grouping before dividing the number with
 * BigDecimal. Both report failures through AppUtils and fall back to plain formatting.
 */
package app.ui.misc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.utils.AppUtils;

import kotlin.text.StringsKt;

public final class PriceFormatter {

    /**
     * The symbol left after stripping numbers from a formatted price, and whether it came before
     * the number; equality and hash use both fields.
     */
    public static final class CurrencyInfo {
        public final String symbol;
        public final boolean isPrefix;

        public CurrencyInfo(String symbol, boolean isPrefix) {
            this.symbol = symbol;
            this.isPrefix = isPrefix;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CurrencyInfo)) return false;
            CurrencyInfo that = (CurrencyInfo) other;
            return Intrinsics.areEqual(symbol, that.symbol) && isPrefix == that.isPrefix;
        }

        @Override
        public int hashCode() {
            int result = symbol.hashCode();
            result = 31 * result + Boolean.hashCode(isPrefix);
            return result;
        }

        @Override
        public String toString() {
            return "CurrencyInfo(symbol=" + symbol + ", isPrefix=" + isPrefix + ")";
        }
    }

    public static String formatPrice(String formattedPrice, String currencyCode, long priceAmountMicros) {
        // Zero or negative micros give null. Micros are millionths of the currency unit, so
        // 119,880,000 gives 119.88 a year and 9.99 a month.
        if (priceAmountMicros <= 0) return null;
        double amount = priceAmountMicros / 1000000.0 / 12.0;
        CurrencyInfo parsed;
        // Blank formatted text yields an empty symbol, so currencyCode decides below.
        if (StringsKt.isBlank(formattedPrice)) {
            parsed = new CurrencyInfo("", false);
        } else {
            // Removes digits of several scripts, separators and whitespace, leaving the currency symbol
            Pattern pattern = Pattern.compile("[\\d\\u0660-\\u0669\\u06F0-\\u06F9\\u0966-\\u096F.,\\s\u066b\u066c]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            // "$119.88" leaves "$", and "119,88 €" leaves "€" because whitespace is stripped too.
            String symbol = pattern.matcher(formattedPrice).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(symbol, "replaceAll(...)");
            String trimmedPrice = StringsKt.trim(formattedPrice).toString();
            String trimmedSymbol = StringsKt.trim(symbol).toString();
            // The side test uses trimmed copies only, and an empty symbol counts as not first; the
            // stored symbol is the stripped text as is.
            boolean symbolFirst = trimmedSymbol.length() > 0 ? StringsKt.startsWith(trimmedPrice, trimmedSymbol, false) : false;
            parsed = new CurrencyInfo(symbol, symbolFirst);
        }
        Pair currencyInfo;
        // A symbol found in the text wins; with none, an empty currencyCode means no currency at
        // all, and otherwise the code is classified.
        if (parsed.symbol.length() > 0) {
            currencyInfo = new Pair<>(parsed.symbol, Boolean.valueOf(parsed.isPrefix));
        } else if (currencyCode.length() == 0) {
            currencyInfo = new Pair<>("", Boolean.FALSE);
        } else {
            boolean codeIsPrefix = false;
            // Upper-cased only to match the cases; the pair keeps currencyCode as given.
            String upperCode = currencyCode.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCode, "toUpperCase(...)");
            // Codes in the first group go before the amount; the second group falls through with
            // false and goes after it.
            switch (upperCode) {
                case "$":
                case "\u00a3":
                case "\u00a5":
                case "A$":
                case "S$":
                case "\u20a9":
                case "\u20ac":
                case "\u20b9":
                case "CA$":
                case "CNY":
                case "EUR":
                case "GBP":
                case "HK$":
                case "INR":
                case "JPY":
                case "KRW":
                case "NT$":
                case "US$":
                case "USD":
                    codeIsPrefix = true;
                    break;
                case "Ft":
                case "K\u010d":
                case "kn":
                case "z\u0142":
                case "\u20bd":
                case "\u043b\u0432":
                case "BGN":
                case "CZK":
                case "HRK":
                case "HUF":
                case "PLN":
                case "RON":
                case "RUB":
                case "UAH":
                case "lei":
                case "\u0433\u0440\u043d":
                    break;
                default: {
                    boolean hasSymbol = false;
                    // For example "R$" contains "$" and goes first, "CHF" is all letters and goes
                    // after, and any code with digits or punctuation goes first.
                    for (int i = 0; i < currencyCode.length(); i++) {
                        if (StringsKt.contains("$\u20ac\u00a3\u00a5\u20a9\u20b9", currencyCode.charAt(i), false)) {
                            hasSymbol = true;
                            break;
                        }
                    }
                    boolean allLetters = true;
                    if (!hasSymbol) {
                        for (int i = 0; i < currencyCode.length(); i++) {
                            if (!Character.isLetter(currencyCode.charAt(i))) {
                                allLetters = false;
                                break;
                            }
                        }
                    }
                    // Symbols and mixed codes go before the amount, plain letter codes after it
                    codeIsPrefix = hasSymbol || !allLetters;
                    break;
                }
            }
            currencyInfo = new Pair<>(currencyCode, Boolean.valueOf(codeIsPrefix));
        }
        String currencyString = (String) currencyInfo.getFirst();
        boolean isPrefix = ((Boolean) currencyInfo.getSecond()).booleanValue();
        try {
            String amountString = formatAmount(amount);
            // No currency gives the bare number; otherwise the currency joins with no space, so
            // "$" gives "$9.99" and "CHF" gives "9.99CHF".
            if (currencyString.length() == 0) return amountString;
            return isPrefix ? currencyString + amountString : amountString + currencyString;
        } catch (Throwable throwable) {
            // On failure the micros and code are reported, then the amount is printed with two
            // decimals in the default locale, with the currency always put in front.
            AppUtils.reportException(new Throwable(
                    "\u683c\u5f0f\u5316\u4ef7\u683c\u51fa\u9519: priceAmountMicro=" + priceAmountMicros
                            + ", currencyCode=" + currencyCode + ", divisor=12.0"));
            String fallback = String.format(Locale.getDefault(), "%.2f", new Object[]{Double.valueOf(amount)});
            return currencyString.length() != 0 ? currencyString.concat(fallback) : fallback;
        }
    }

    public static String formatAmount(double amount) {
        try {
            DecimalFormat formatter = new DecimalFormat();
            // Whole amounts print without decimals and others with two: 10.0 gives "10", 9.5 gives
            // "9.50", 9.999 gives "10.00"; grouping is off, and DecimalFormat uses the default
            // locale's decimal separator.
            formatter.setMinimumFractionDigits(amount == (int) amount ? 0 : 2);
            formatter.setMaximumFractionDigits(2);
            formatter.setGroupingUsed(false);
            String formatted = formatter.format(amount);
            Intrinsics.checkNotNull(formatted);
            return formatted;
        } catch (Exception e) {
            // Fallback keeps the same whole-or-two-decimals rule through String.format.
            return amount == (int) amount ? String.format(Locale.getDefault(), "%.0f", new Object[]{Double.valueOf(amount)}) : String.format(Locale.getDefault(), "%.2f", new Object[]{Double.valueOf(amount)});
        }
    }

    /**
     * Rewrites priceText with every number run replaced by a twelfth of its value, rounded half-up
     * to two places, so "$59.99" becomes "$5.00". Spaces and grouping separators are dropped first, so
     * "1,199.00" is read as 1199.00 and gives "99.92", and a decimal comma is read as a point, so
     * "59,99" is read as 59.99. Empty text returns "".
     */
    public static String getYearlyPricePerMonth(String priceText, Long priceAmountMicros) {
        String fallback = "";
        try {
            if (priceText.length() != 0) {
                // Spaces are removed first, so "1 199,00" becomes "1199,00" and normalizes to
                // "1199.00".
                String normalized = normalizeDecimalSeparator(StringsKt.replace(priceText, " ", "", false));
                // Keeps only digits and separators from the whole text, so two runs such as "59.99
                // / 4.99" merge into "59.994.99", which BigDecimal rejects, and the catch handles
                // it.
                String numericPrice = Pattern.compile("[^0-9.,]").matcher(normalized).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(numericPrice, "replaceAll(...)");
                String monthly = new BigDecimal(numericPrice.trim()).divide(new BigDecimal(12), 2, RoundingMode.HALF_UP).toString();
                Intrinsics.checkNotNullExpressionValue(monthly, "toString(...)");
                Pattern numberPattern = Pattern.compile("[0-9.,]+");
                Intrinsics.checkNotNullExpressionValue(numberPattern, "compile(...)");
                // Every number run becomes the same monthly value; that value holds only digits
                // and a dot, so replaceAll takes it literally.
                String result = numberPattern.matcher(normalized).replaceAll(monthly);
                Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                return result;
            }
        } catch (Exception e) {
            // The fallback applies only when micros are given: the error is reported, then micros
            // / 1e6 / 12 in float is returned unformatted, about 4.999 for 59,990,000. Without
            // micros the result is "".
            if (priceAmountMicros != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("getYearlyPricePerMonth error!!, price=");
                sb.append(priceText);
                sb.append(", priceAmountMicro=");
                sb.append(priceAmountMicros);
                sb.append("  error: ");
                sb.append(e.getMessage());
                AppUtils.reportException(new Exception(sb.toString()));
                try {
                    fallback = String.valueOf(priceAmountMicros.longValue() / 1000000.0f / 12.0f);
                } catch (Exception e2) {
                }
                return fallback;
            }
        }
        return "";
    }

    private static String normalizeDecimalSeparator(String text) {
        // Decides which separator is decimal from whichever of comma and dot comes last.
        int lastComma = text.lastIndexOf(',');
        int lastDot = text.lastIndexOf('.');
        if (lastComma > lastDot) {
            int digits = 0;
            while (lastComma + 1 + digits < text.length()
                    && text.charAt(lastComma + 1 + digits) >= '0' && text.charAt(lastComma + 1 + digits) <= '9') {
                digits++;
            }
            // A trailing comma is decimal when a dot also appears or when not exactly three digits
            // follow it: "1.199,00" gives "1199.00" and "59,99" gives "59.99"; exactly three
            // digits and no dot mean grouping, so "1,199" gives "1199".
            if (lastDot >= 0 || digits != 3) {
                return text.replace(".", "").replace(',', '.');
            }
        }
        // When the comma is not last, commas are grouping and are dropped, so "12,345.6" gives
        // "12345.6".
        return text.replace(",", "");
    }
}
