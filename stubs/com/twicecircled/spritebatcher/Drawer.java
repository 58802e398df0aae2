/*
 * STAND-IN for the outside GL sprite-batching library (no registry serves it): the callback the
 * batcher makes each frame.
 */
package com.twicecircled.spritebatcher;

import javax.microedition.khronos.opengles.GL10;

public interface Drawer {
    void onDrawFrame(GL10 gl, SpriteBatcher batcher);
}
