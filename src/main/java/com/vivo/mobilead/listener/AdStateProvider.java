/*
 * Lets an ad view report its coordinates, transparencies and covered areas, mostly as text.
 */
package com.vivo.mobilead.listener;

public interface AdStateProvider {
    String getAdCoordinate();

    String getAdAlpha();

    int getCloseAlpha();

    String getCloseCoordinate();

    String getBtnCoordinate();

    String getBtnAlpha();

    String getCloseAreaCover();

    String getAdAreaCover();
}
