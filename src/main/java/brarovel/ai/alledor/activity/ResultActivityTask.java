package brarovel.ai.alledor.activity;

import app.billing.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;
import core.BillingLogs;
import core.PlayBillingClient;
import strings.StringDecoder;
import feature.FeatureSupport;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ActivityResultBinding;

// Kind 0 sizes the "join pro" background on the result screen; any other kind checks a billing feature.
public final class ResultActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ResultActivityTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                ResultActivity activity = (ResultActivity) obj;
                HashMap<Integer, String> map = ResultActivity.labelMap;
                ((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().width = ((ActivityResultBinding) activity.getVb()).joinProT
                        .getWidth();
                ((ActivityResultBinding) activity.getVb()).lvJoinProBg.getLayoutParams().height = ((ActivityResultBinding) activity.getVb()).joinProT
                        .getHeight();
                ((ActivityResultBinding) activity.getVb()).lvJoinProBg.requestLayout();
                return;
            }
            default: {
                BillingManager manager = (BillingManager) obj;
                String tag = BillingManager.TAG;
                StringDecoder.decode("", "");
                Intrinsics.checkNotNullParameter(tag, "tag");
                PlayBillingClient billingClient = manager.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    throw null;
                }
                String feature = StringDecoder.decode("", "");
                BillingResult result;
                if (!billingClient.isReady()) {
                    result = BillingResults.SERVICE_NOT_READY;
                    zzjd reason = zzjd.SERVICE_CONNECTION_NOT_READY;
                    if (result.getResponseCode() != 0) {
                        billingClient.logFailure(5, result, reason);
                    } else {
                        try {
                            int logVersion = BillingLogs.logVersion;
                            billingClient.logEvent(BillingLogs.buildLog(5, zzjk.BROADCAST_ACTION_UNSPECIFIED));
                        } catch (Throwable th) {
                            zzc.zzp("BillingClient", "Unable to log.", th);
                        }
                    }
                } else {
                    BillingResult okResult = BillingResults.OK;
                    switch (feature) {
                        case "subscriptionsUpdate":
                            if (billingClient.subscriptionsUpdateSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(3, result, zzjd.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED);
                            break;
                        case "aaa":
                            if (billingClient.crossAppSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.CROSS_APP_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(6, result, zzjd.CROSS_APP_NOT_SUPPORTED);
                            break;
                        case "bbb":
                            if (billingClient.inAppMessagingSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.IN_APP_MESSAGE_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(5, result, zzjd.IN_APP_MESSAGE_NOT_SUPPORTED);
                            break;
                        case "ccc":
                            if (billingClient.multiItemSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(8, result, zzjd.MULTI_ITEM_NOT_SUPPORTED);
                            break;
                        case "ddd":
                            if (billingClient.offerIdTokenSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(7, result, zzjd.OFFER_ID_TOKEN_NOT_SUPPORTED);
                            break;
                        case "eee":
                            if (billingClient.multiItemSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(9, result, zzjd.PBL_FOR_PAYMENTS_GATEWAY_BUYFLOW_NOT_SUPPORTED);
                            break;
                        case "fff":
                            if (billingClient.productDetailsSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(10, result, zzjd.PRODUCT_DETAILS_NOT_SUPPORTED);
                            break;
                        case "ggg":
                            if (billingClient.billingConfigSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.BILLING_CONFIG_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(11, result, zzjd.GET_BILLING_CONFIG_NOT_SUPPORTED);
                            break;
                        case "hhh":
                            if (billingClient.billingConfigSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.SERIALIZED_DOCID_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(12, result, zzjd.QUERY_PRODUCT_DETAILS_WITH_SERIALIZED_DOCID_NOT_SUPPORTED);
                            break;
                        case "iii":
                            if (billingClient.developerAccountSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.DEVELOPER_ACCOUNT_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(13, result, zzjd.QUERY_PRODUCT_DETAILS_WITH_DEVELOPER_SPECIFIED_ACCOUNT_NOT_SUPPORTED);
                            break;
                        case "jjj":
                            if (billingClient.alternativeBillingOnlySupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(14, result, zzjd.ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED);
                            break;
                        case "kkk":
                            if (billingClient.externalOfferSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.EXTERNAL_OFFER_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(18, result, zzjd.EXTERNAL_OFFER_NOT_SUPPORTED);
                            break;
                        case "lll":
                            if (billingClient.seasonPassSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.SEASON_PASS_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(19, result, zzjd.MULTI_ITEM_WITH_SEASON_PASS_NOT_SUPPORTED);
                            break;
                        case "mmm":
                            if (billingClient.externalOfferSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.AUTO_PAY_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(20, result, zzjd.AUTO_PAY_NOT_SUPPORTED);
                            break;
                        case "nnn":
                            if (billingClient.suspendedSubscriptionsSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.SUSPENDED_SUBSCRIPTIONS_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(21, result, zzjd.INCLUDE_SUSPENDED_SUBSCRIPTIONS_NOT_SUPPORTED);
                            break;
                        case "priceChangeConfirmation":
                            if (billingClient.priceChangeConfirmationSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.PRICE_CHANGE_CONFIRMATION_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(4, result, zzjd.PRICE_CHANGE_CONFIRMATION_NOT_SUPPORTED);
                            break;
                        case "subscriptions":
                            if (billingClient.subscriptionsSupported) {
                                result = BillingResults.FEATURE_OK;
                            } else {
                                result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                            }
                            billingClient.logFeatureCheck(2, result, zzjd.SUBSCRIPTIONS_NOT_SUPPORTED);
                            break;
                        default:
                            zzc.zzo("BillingClient", "Unsupported feature: ".concat(feature));
                            result = BillingResults.UNKNOWN_FEATURE;
                            billingClient.logFeatureCheck(1, result, zzjd.UNKNOWN_FEATURE);
                            break;
                    }
                }
                FeatureSupport.report(result);
                return;
            }
        }
    }
}
