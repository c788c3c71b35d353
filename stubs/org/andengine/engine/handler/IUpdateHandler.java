/* Stand-in for the AndEngine engine: an update handler run once per engine update. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
