/*
 * Immutable record describing a pulled notification: a version range, push title, content and
 * image, type, style id, discount and topic. Parser.fromJson builds one from a JSON string. It
 * fills absent keys with defaults and returns null for an empty string or JSON that fails to
 * parse. equals, hashCode and toString cover all nine fields.
 */
package app.push.worker;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPullBean
{
	/**
	 * Lower version bound; the parser uses 0 when the key is absent.
	 */
	public final int startVersion;

	/**
	 * Upper version bound; the parser uses Integer.MAX_VALUE when the key is absent, which leaves
	 * the range open at the top.
	 */
	public final int endVersion;

	public final String pushTitle;

	public final String pushContent;

	public final String pushImage;

	public final String type;

	public final String styleId;

	public final String discount;

	public final String topic;

	public NotificationPullBean(int startVersion, int endVersion, String pushTitle, String pushContent, String pushImage, String type, String styleId, String discount, String topic) {
		this.startVersion = startVersion;
		this.endVersion = endVersion;
		this.pushTitle = pushTitle;
		this.pushContent = pushContent;
		this.pushImage = pushImage;
		this.type = type;
		this.styleId = styleId;
		this.discount = discount;
		this.topic = topic;
	}

	/**
	 * Compares the two ints first, then each string with Intrinsics.areEqual, which also treats
	 * two nulls as equal.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NotificationPullBean bean)) {
			return false;
		} else if (this.startVersion != bean.startVersion) {
			return false;
		} else if (this.endVersion != bean.endVersion) {
			return false;
		} else if (!Intrinsics.areEqual(this.pushTitle, bean.pushTitle)) {
			return false;
		} else if (!Intrinsics.areEqual(this.pushContent, bean.pushContent)) {
			return false;
		} else if (!Intrinsics.areEqual(this.pushImage, bean.pushImage)) {
			return false;
		} else if (!Intrinsics.areEqual(this.type, bean.type)) {
			return false;
		} else if (!Intrinsics.areEqual(this.styleId, bean.styleId)) {
			return false;
		} else if (!Intrinsics.areEqual(this.discount, bean.discount)) {
			return false;
		} else {
			return Intrinsics.areEqual(this.topic, bean.topic) ? true : false;
		}
	}

	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31, and overflow just wraps. The
		// string fields are dereferenced, so this needs them non-null, which the parser's checks
		// make sure of.
		return (((((((Integer.hashCode(this.startVersion) * 31 + this.endVersion) * 31 + this.pushTitle.hashCode()) * 31 + this.pushContent.hashCode()) * 31 + this.pushImage.hashCode()) * 31 + this.type.hashCode()) * 31 + this.styleId.hashCode()) * 31 + this.discount.hashCode()) * 31 + this.topic.hashCode();
	}

	public String toString() {
		return "NotificationPullBean(startVersion=" + this.startVersion + ", endVersion=" + this.endVersion + ", pushTitle=" + this.pushTitle + ", pushContent=" + this.pushContent + ", pushImage=" + this.pushImage + ", type=" + this.type + ", styleId=" + this.styleId + ", discount=" + this.discount + ", topic=" + this.topic + ")";
	}

	public static final class Parser
	{
		/**
		 * A null argument throws before anything else. An empty string returns null without trying
		 * to parse.
		 */
		public static NotificationPullBean fromJson(String jsonData) {
			Intrinsics.checkNotNullParameter(jsonData, "jsonData");
			if (jsonData.length() == 0) {
				return null;
			} else {
				try {
					JSONObject json = new JSONObject(jsonData);
					int startVersion = json.optInt("startVersion", 0);
					// A missing end version becomes the largest int, so any version at or above
					// startVersion satisfies the upper bound.
					int endVersion = json.optInt("endVersion", 2147483647);
					// For a missing key, org.json's optString returns an empty string, not null.
					String pushTitle = json.optString("pushTitle");
					String pushContent = json.optString("pushContent");
					String pushImage = json.optString("pushImage");
					String type = json.optString("type");
					String styleId = json.optString("styleId");
					String discount = json.optString("discount");
					// The topic defaults to "en" when absent.
					String topic = json.optString("topic", "en");
					// These checks hold because optString never returns null here; they keep the
					// constructor's non-null fields valid.
					Intrinsics.checkNotNull(pushTitle);
					Intrinsics.checkNotNull(pushContent);
					Intrinsics.checkNotNull(pushImage);
					Intrinsics.checkNotNull(type);
					Intrinsics.checkNotNull(styleId);
					Intrinsics.checkNotNull(discount);
					Intrinsics.checkNotNull(topic);
					return new NotificationPullBean(startVersion, endVersion, pushTitle, pushContent, pushImage, type, styleId, discount, topic);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
		}
	}
}
