/*
 * Implemented by objects that can supply a VideoControllerBinding on request.
 */
package app.pings;

import adclient.VideoControllerBinding;

public interface VideoControllerHolder {
    VideoControllerBinding getVideoController();
}
