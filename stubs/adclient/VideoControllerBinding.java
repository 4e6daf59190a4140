/*
 * Stand-in for the Google Mobile Ads SDK (not served): the binding of an ad's video controller.
 * Nothing of it is called here.
 */
package adclient;

public final class VideoControllerBinding {
}
