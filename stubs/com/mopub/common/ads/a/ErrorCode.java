package com.mopub.common.ads.a;

/**
 * Stand-in for the ad SDK's error codes (stubs/): the stand-in's loads never fail.
 */
public enum ErrorCode {
}
