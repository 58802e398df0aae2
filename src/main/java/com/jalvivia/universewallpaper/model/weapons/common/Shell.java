/*
 * Base projectile; hasLeft checks only Y, so sideways exits never count as leaving.
 */
package com.jalvivia.universewallpaper.model.weapons.common;

import com.jalvivia.ventandroid.model.VentaStaticObject;

public abstract class Shell extends VentaStaticObject {

    public final boolean hasLeft(int viewHeight) {
        return getPosition().getY() < 0 || getPosition().getY() > viewHeight;
    }
}
