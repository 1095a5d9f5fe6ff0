// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: a type only, it serves no ad.
package com.facebook.ads;

public class NativeAdScrollView {
}
