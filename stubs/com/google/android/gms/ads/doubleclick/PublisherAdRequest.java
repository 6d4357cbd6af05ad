// Stand-in for Google Mobile Ads (Ad Manager requests): no ad server here, so a request carries nothing and nothing fills.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
	private PublisherAdRequest() {
	}

	public static final class Builder {
		public Builder() {
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
