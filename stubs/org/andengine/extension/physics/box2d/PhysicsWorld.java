/* Stand-in for the AndEngine Box2D extension: a real libgdx Box2D World, stepped as an update handler. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.andengine.engine.handler.IUpdateHandler;

import java.util.ArrayList;

/**
 * Box2D aborts the JVM when a body is changed while the world is locked (inside a step), which the game does from its
 * contact listener (setActive). So begin/end contacts reported during a step are recorded and handed to the game's
 * listener as soon as the step returns. Each update first runs a zero-length step, which only updates the contacts
 * (as the real step does before solving), and hands their begin/end on; a body switched off there is thus out of
 * the real step's solve, as when the listener ran inside the step. destroyBody during a step waits for its end.
 * Contacts reported outside a step (destroyBody, setActive(false)) are handed on at once.
 */
public class PhysicsWorld implements IUpdateHandler {
    static {
        GdxNativesLoader.load();
        Box2D.init();
    }

    private static final int VELOCITY_ITERATIONS = 8;
    private static final int POSITION_ITERATIONS = 8;

    private final World mWorld;
    private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
    private final ArrayList<RecordedContact> mRecordedContacts = new ArrayList<>();
    private final ArrayList<Body> mBodiesToDestroy = new ArrayList<>();
    private ContactListener mContactListener;

    public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
        mWorld = new World(pGravity, pAllowSleep);
        mWorld.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact pContact) {
                onContact(pContact, true);
            }

            @Override
            public void endContact(Contact pContact) {
                onContact(pContact, false);
            }

            @Override
            public void preSolve(Contact pContact, Manifold pOldManifold) {
                if (mContactListener != null) {
                    mContactListener.preSolve(pContact, pOldManifold);
                }
            }

            @Override
            public void postSolve(Contact pContact, ContactImpulse pImpulse) {
                if (mContactListener != null) {
                    mContactListener.postSolve(pContact, pImpulse);
                }
            }
        });
    }

    private void onContact(Contact pContact, boolean pBegin) {
        if (mContactListener == null) {
            return;
        }
        if (mWorld.isLocked()) {
            mRecordedContacts.add(new RecordedContact(mWorld, pContact, pBegin));
        } else if (pBegin) {
            mContactListener.beginContact(pContact);
        } else {
            mContactListener.endContact(pContact);
        }
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mWorld.step(0, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        deliverRecordedContacts();
        mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        deliverRecordedContacts();
        while (!mBodiesToDestroy.isEmpty()) {
            mWorld.destroyBody(mBodiesToDestroy.remove(0));
        }
        mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }

    private void deliverRecordedContacts() {
        while (!mRecordedContacts.isEmpty() && mContactListener != null) {
            final RecordedContact contact = mRecordedContacts.remove(0);
            if (contact.mBegin) {
                mContactListener.beginContact(contact);
            } else {
                mContactListener.endContact(contact);
            }
        }
        mRecordedContacts.clear();
    }

    /** Drops the connectors and anything still pending; the world itself stays usable. */
    @Override
    public void reset() {
        mPhysicsConnectorManager.clear();
        mRecordedContacts.clear();
        mBodiesToDestroy.clear();
    }

    public void setContactListener(ContactListener pContactListener) {
        mContactListener = pContactListener;
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() {
        return mPhysicsConnectorManager;
    }

    public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectorManager.add(pPhysicsConnector);
    }

    public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectorManager.remove(pPhysicsConnector);
    }

    public Body createBody(BodyDef pBodyDef) {
        if (mWorld.isLocked()) { // a new body cannot wait: fail here instead of aborting in the natives
            throw new IllegalStateException("createBody while the physics world is stepping");
        }
        return mWorld.createBody(pBodyDef);
    }

    public void destroyBody(Body pBody) {
        if (mWorld.isLocked()) {
            mBodiesToDestroy.add(pBody);
        } else {
            mWorld.destroyBody(pBody);
        }
    }

    /** A contact reported during a step, kept past it: only getFixtureA/B and getWorldManifold may be used. */
    private static final class RecordedContact extends Contact {
        final boolean mBegin;
        private final Fixture mFixtureA;
        private final Fixture mFixtureB;
        private final RecordedManifold mManifold;

        RecordedContact(World pWorld, Contact pContact, boolean pBegin) {
            super(pWorld, 0);
            mBegin = pBegin;
            mFixtureA = pContact.getFixtureA();
            mFixtureB = pContact.getFixtureB();
            mManifold = new RecordedManifold(pContact.getWorldManifold());
        }

        @Override
        public Fixture getFixtureA() {
            return mFixtureA;
        }

        @Override
        public Fixture getFixtureB() {
            return mFixtureB;
        }

        @Override
        public WorldManifold getWorldManifold() {
            return mManifold;
        }
    }

    private static final class RecordedManifold extends WorldManifold {
        RecordedManifold(WorldManifold pWorldManifold) {
            numContactPoints = pWorldManifold.getNumberOfContactPoints();
            normal.set(pWorldManifold.getNormal());
            for (int i = 0; i < points.length; i++) {
                points[i].set(pWorldManifold.getPoints()[i]);
                separations[i] = pWorldManifold.getSeparations()[i];
            }
        }
    }
}
