/*
 * Builds the animated main-menu backdrop as one AndEngine entity tree: a static back sprite, six
 * BackgroundLine strips, clouds, two touchable icons, grass layers with two building holders
 * between them, and scrolling fog and bubble strips. Children draw in the order they are attached,
 * so each later layer paints over the earlier ones. The constructor registers its touch areas on
 * MainMenu.get(), so that scene must already exist. setBuildings(1) fills the holders,
 * setPlayGamesAvailable changes the Play Games icon's opacity, and remove() tears the tree down
 * and nulls the holders, after which setBuildings would throw a NullPointerException.
 */
package rallezo.thecookies.backgrounds;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Scenes.scenes.Shop;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.backgrounds.misc.BackgroundLine;
import rallezo.thecookies.entity.Sprites.buttons.Button;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Extends Entity so the whole backdrop attaches to a scene as a single node; implementing
 * Constants makes k available for the icon scaling below.
 */
public class BackgroundMenu extends Entity implements Constants {

	// ===========================================================
	// Fields
	// ===========================================================
	private Sprite mPlayGames;

	// ===========================================================
	// Buildings
	// ===========================================================
	private Entity mBuildingBack;
	/**
	 * Both holders are empty entities fixed in the child list by the constructor, so whatever
	 * setBuildings adds later still draws at their depth: the back holder sits behind GrassBack,
	 * and the front holder sits between GrassBack and GrassFront.
	 */
	private Entity mBuildingFront;
	// ===========================================================
	// Constructors
	// ===========================================================
	public BackgroundMenu() {
		{ /*== Background Part 1 ==*/
			// The back sprite never has a modifier, so skipping its update pass loses nothing.
			final Sprite zBackgroundPart_1 = new Sprite(0, 0, AllTextures.MbBack, MainActivity._main.getVertexBufferObjectManager());
			zBackgroundPart_1.setIgnoreUpdate(true);
			this.attachChild(zBackgroundPart_1);
			
			// The six lines are attached after the back sprite and so draw over it; each gets its
			// own constructor value and move flag, whose effect lives in BackgroundLine.
			BackgroundLine zLine_1 = new BackgroundLine(640);
			zLine_1.move(true);
			
			BackgroundLine zLine_2 = new BackgroundLine(250);
			zLine_2.move(false);
			
			BackgroundLine zLine_3 = new BackgroundLine(270);
			zLine_3.move(false);
			
			BackgroundLine zLine_4 = new BackgroundLine(700);
			zLine_4.move(false);
			
			BackgroundLine zLine_5 = new BackgroundLine(1000);
			zLine_5.move(true);
			
			BackgroundLine zLine_6 = new BackgroundLine(1050);
			zLine_6.move(false);
			
			this.attachChild(zLine_1);
			this.attachChild(zLine_2);
			this.attachChild(zLine_3);
			this.attachChild(zLine_4);
			this.attachChild(zLine_5);
			this.attachChild(zLine_6);
			
			Sprite zClouds = new Sprite(0, 0, AllTextures.clouds, MainActivity._main.getVertexBufferObjectManager(),false);
			this.attachChild(zClouds);
			
			Sprite Cloud_2 = new Sprite(20,3,AllTextures.Cloud_3,MainActivity._main.getVertexBufferObjectManager());
			Sprite Cloud_3 = new Sprite(200,-70,AllTextures.Cloud_1,MainActivity._main.getVertexBufferObjectManager());
			Cloud_3.setFlippedHorizontal(true);
			Sprite Cloud_5 = new Sprite(1000,10,AllTextures.Cloud_1,MainActivity._main.getVertexBufferObjectManager());
			this.attachChild(Cloud_5);
			
			Cloud_2.setIgnoreUpdate(true);
			Cloud_5.setIgnoreUpdate(true);
			
            // On a touch-up while the menu is clickable, this opens achievements if already
            // connected and otherwise starts a connection.
            mPlayGames = new Sprite(154, 18, AllTextures.icon_google_play, MainActivity._main.getVertexBufferObjectManager()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if (MainMenu.isClickable() && pSceneTouchEvent.isActionUp()) {
                        // The Play Games call is posted to the engine's update thread rather than
                        // run inline inside touch dispatch.
                        MainActivity._main.runOnUpdateThread(new Runnable() {
                            public void run() {
                                if (MainActivity._main.isConnected())
                                    MainActivity._main.openAchievements();
                                else
                                    MainActivity._main.connect();
                            }
                        });
                    }
					// Returning true consumes every touch on the icon, including down and move
					// events and touches while the menu is not clickable, so areas beneath it
					// never see them.
					return true;
                }
            };
			
            // Starts at 0.6, the same alpha setPlayGamesAvailable(false) uses, so the icon looks
            // unavailable until it is told otherwise.
            mPlayGames.setAlpha(0.6f);
            mPlayGames.setScale(k);
            // Position is the top-left corner, so subtracting half the unscaled size centres the
            // sprite on (300, 130); for example, a 64-pixel-wide texture gets x = 268.
            mPlayGames.setPosition(300-(mPlayGames.getWidth()/2), 130-(mPlayGames.getHeight()/2));
            // onAreaTouched is only reached once the sprite is registered with the menu scene.
            MainMenu.get().registerTouchArea(mPlayGames);
			this.attachChild(mPlayGames);
			
			Sprite Rate = new Sprite(0, 0, AllTextures.icon_rate, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only a touch-up while the menu is clickable opens the menu's pop-up with the
					// arguments 0 and true; other touches are swallowed by the true return.
					if(MainMenu.isClickable()){
						if(pSceneTouchEvent.isActionUp()){
							if(MainMenu.isClickable()){
								MainMenu.mPopUp.open(0, true);
							}
						}
					}
					return true;
				}
			};
			Rate.setScale(k);
			Rate.setPosition(218-(Rate.getWidth()/2), 124-(Rate.getHeight()/2));
			MainMenu.get().registerTouchArea(Rate);
			this.attachChild(Rate);
		}
		
		{ /*== BUILDING BACK/FRONT + GRASS ==*/
			// Created before the back grass so its contents are drawn behind it.
			this.mBuildingBack = new Entity();
			this.attachChild(mBuildingBack);
			
			final Sprite zGrassBack = new Sprite(0, 392, AllTextures.GrassBack, MainActivity._main.getVertexBufferObjectManager());
			zGrassBack.setIgnoreUpdate(true);
			this.attachChild(zGrassBack);
			
			// Attached between the two grass layers, so front buildings cover the back grass but
			// sit under the front grass.
			this.mBuildingFront = new Entity();
			this.attachChild(mBuildingFront);
			
			final Sprite zGrassFront = new Sprite(0, 395, AllTextures.GrassFront, MainActivity._main.getVertexBufferObjectManager());
			zGrassFront.setIgnoreUpdate(true);
			this.attachChild(zGrassFront);
			
			// A mirrored copy of the front grass placed at x 975 extends the grass on the right.
			final Sprite zGrassRight = new Sprite(975, 395, AllTextures.GrassFront, MainActivity._main.getVertexBufferObjectManager());
			zGrassRight.setIgnoreUpdate(true);
			zGrassRight.setFlippedHorizontal(true);
			this.attachChild(zGrassRight);
		}
		
		{ /*== Fog ==*/
			// Parts 2 to 4 become children of part 1 at offsets 800, 1600 and 2400, and child
			// positions are relative to the parent, so moving part 1 carries the whole strip.
			final Sprite zFogPart_1 = new Sprite(-1300, 160, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
				}
			};
			
			final Sprite zFogPart_2 = new Sprite(800, 0, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
				}
			};
			
			final Sprite zFogPart_3 = new Sprite(1600, 0, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
				}
			};
			
			final Sprite zFogPart_4 = new Sprite(2400, 0, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);
				}
			};
			
			this.attachChild(zFogPart_1);
			zFogPart_1.attachChild(zFogPart_2);
			zFogPart_1.attachChild(zFogPart_3);
			zFogPart_1.attachChild(zFogPart_4);
			// The first update snaps x to -1600, overriding the starting -1300. The strip then
			// drifts right 1600 pixels over 200 seconds (8 px/s) and jumps back to -1600 on each
			// loop.
			zFogPart_1.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(200, -1600, 0)));
			
			// This second strip is rotated 180 degrees about its centre and has no modifier, so it
			// stays still, upside down, with its child offsets running leftwards on screen.
			final Sprite xFogPart_1 = new Sprite(800, -75, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState,	Camera pCamera) {
					// Dithering is switched on before the parent draw so that it is in effect when
					// this sprite renders.
					pGLState.enableDither();
					super.preDraw(pGLState, pCamera);
				}
			};
			
			final Sprite xFogPart_2 = new Sprite(800, 0, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState,	Camera pCamera) {
					pGLState.enableDither();
					super.preDraw(pGLState, pCamera);
				}
			};
			
			final Sprite xFogPart_3 = new Sprite(1600, 0, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState,	Camera pCamera) {
					pGLState.enableDither();
					super.preDraw(pGLState, pCamera);
				}
			};
			
			final Sprite xFogPart_4 = new Sprite(2400, 0, AllTextures.Fog, MainActivity._main.getVertexBufferObjectManager()){
				@Override
				protected void preDraw(GLState pGLState,	Camera pCamera) {
					pGLState.enableDither();
					super.preDraw(pGLState, pCamera);
				}
			};
			
			xFogPart_1.setRotation(180);
			this.attachChild(xFogPart_1);
			xFogPart_1.attachChild(xFogPart_2);
			xFogPart_1.attachChild(xFogPart_3);
			xFogPart_1.attachChild(xFogPart_4);
		}
		
		{ /*== Bubbles ==*/
			// The bubbles use the same parent-and-children strip as the fog; only part 1 carries a
			// modifier, so the children skip their own updates and simply follow it.
			final Sprite zBubblesPart_1 = new Sprite(-1300, 343, AllTextures.YellowBubbles, MainActivity._main.getVertexBufferObjectManager());
			final Sprite zBubblesPart_2 = new Sprite(800, 0, AllTextures.YellowBubbles, MainActivity._main.getVertexBufferObjectManager());
			final Sprite zBubblesPart_3 = new Sprite(1600, 0, AllTextures.YellowBubbles, MainActivity._main.getVertexBufferObjectManager());
			final Sprite zBubblesPart_4 = new Sprite(2400, 0, AllTextures.YellowBubbles, MainActivity._main.getVertexBufferObjectManager());
			
			zBubblesPart_2.setIgnoreUpdate(true);
			zBubblesPart_3.setIgnoreUpdate(true);
			zBubblesPart_4.setIgnoreUpdate(true);
			
			this.attachChild(zBubblesPart_1);
			zBubblesPart_1.attachChild(zBubblesPart_2);
			zBubblesPart_1.attachChild(zBubblesPart_3);
			zBubblesPart_1.attachChild(zBubblesPart_4);
			// The loop covers the same 1600 pixels in 90 seconds, about 17.8 px/s, so the bubbles
			// pass the fog.
			zBubblesPart_1.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(90, -1600, 0)));
		}
		
		// Must run after both holders are created, since setBuildings attaches into them.
		setBuildings(1);
	}
	
	/**
	 * Only scenario 1 builds anything, and any other value does nothing. Nothing is cleared first,
	 * so calling it twice duplicates every sprite and registers a second shop touch area.
	 */
	public void setBuildings(int pScenario) {
		switch(pScenario) {
		case 1: {
			final Rectangle zBack = new Rectangle(20, 250, 135,80, MainActivity._main.getVertexBufferObjectManager());
			zBack.setColor(new Color(0.9255f, 0.8392f, 0.549f));
			mBuildingFront.attachChild(zBack);
			
			final Sprite zCookie = new Sprite(60, 258, AllTextures.OatmealCookieMini, MainActivity._main.getVertexBufferObjectManager());
			zCookie.setScale(0.8f);
			// A move from 258 to 258 acts as a 20-second pause, followed by a 0.5-second slide to
			// 96, a 5-second hold and a slide back. The 15-second move to 295 then drops y at once
			// and holds it before a left slide to 30 and back. One cycle lasts 47 seconds, and y
			// returns to 258 when it restarts.
			zCookie.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveYModifier(20, 258, 258),
					new MoveXModifier(0.5f, 60, 96),
					new MoveXModifier(5, 96, 96),
					new MoveXModifier(0.5f, 96, 60),
					new MoveYModifier(15, 295, 295),
					new MoveXModifier(0.5f, 60, 30),
					new MoveXModifier(5, 30, 30),
					new MoveXModifier(0.5f, 30, 60))));
			mBuildingFront.attachChild(zCookie);
			
			// Touches reach the Button's own handling only while the menu is clickable. Press
			// records this button in MainMenu, and release switches to the Shop scene and calls
			// Shop.from(true).
			Button zBuildingFront = new Button(-92, 47, AllTextures.meal_1) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(MainMenu.isClickable()) {
						super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
					return true;
				}
				
				@Override
				protected void onActionDown() {
					MainMenu.setButtonActual(this);
				}
				
				@Override
				protected void onActionUp() {
					MainMenu.goTo(Shop.get());
					Shop.from(true);
				}
			};
			zBuildingFront.setScale(k);
			zBuildingFront.setScaleChangeOnClick(false);
			MainMenu.get().registerTouchArea(zBuildingFront);
			mBuildingFront.attachChild(zBuildingFront);
			
			final Sprite zLamp = new Sprite(149, 356, AllTextures.LampMini, MainActivity._main.getVertexBufferObjectManager());
			// The pivot is at mid-width, 2 pixels from the top edge, so the lamp swings from its
			// top, 8 degrees each way, completing a swing every 4 seconds.
			zLamp.setRotationCenter(zLamp.getWidth()/2, 2);
			zLamp.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new RotationModifier(2, -8, 8),
					new SequenceEntityModifier(
							new RotationModifier(2, 8, -8)))));
			mBuildingFront.attachChild(zLamp);
			
			final Sprite zBlick_1 = new Sprite(67, 315, AllTextures.StarBlick, MainActivity._main.getVertexBufferObjectManager());
			// A scale from 0 to 0 keeps the star hidden for 10 seconds. It then grows to full size
			// while turning half a turn, and shrinks while finishing the turn, for a 12-second
			// cycle. The second star waits 12 seconds, giving a 14-second cycle, so the two drift
			// out of step.
			zBlick_1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(10, 0, 0), 
					new ParallelEntityModifier(
							new ScaleModifier(1, 0, 1),
							new RotationModifier(1, 0, 180)
							),
					new ParallelEntityModifier(
							new ScaleModifier(1, 1, 0),
							new RotationModifier(1, 180, 360)
							)
					)));
			mBuildingFront.attachChild(zBlick_1);
			
			final Sprite zBlick_2 = new Sprite(95, 330, AllTextures.StarBlick, MainActivity._main.getVertexBufferObjectManager());
			zBlick_2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(12, 0, 0), 
					new ParallelEntityModifier(
							new ScaleModifier(1, 0, 1),
							new RotationModifier(1, 0, 180)
							),
					new ParallelEntityModifier(
							new ScaleModifier(1, 1, 0),
							new RotationModifier(1, 180, 360)
							)
					)));
			mBuildingFront.attachChild(zBlick_2);
			
			final Sprite zMeal_1 = new Sprite(-113, 35, AllTextures.MealVint, MainActivity._main.getVertexBufferObjectManager());
			zMeal_1.setScale(0.88f);
			// One full negative turn every 60 seconds; because -360 and 0 are the same angle, the
			// loop restart shows no jump.
			zMeal_1.registerEntityModifier(new LoopEntityModifier(new RotationModifier(60, 0,-360)));
			mBuildingFront.attachChild(zMeal_1);
			
			final Sprite zBuildingBack = new Sprite(176, 245, AllTextures.Meal_2, MainActivity._main.getVertexBufferObjectManager());
			mBuildingBack.attachChild(zBuildingBack);
			
			final Sprite zMeal_2 = new Sprite(40, 92, AllTextures.MealVint, MainActivity._main.getVertexBufferObjectManager());
			zMeal_2.setScale(0.44f);
			zMeal_2.registerEntityModifier(new LoopEntityModifier(new RotationModifier(60, 0,-360)));
			mBuildingBack.attachChild(zMeal_2);
			break;
		}
		default: {
			break;
		}
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void setPlayGamesAvailable(boolean pAvailable) {
		// 1 is full opacity, and 0.6 matches the dimmed value set in the constructor.
		if (pAvailable)
			this.mPlayGames.setAlpha(1);
		else
			this.mPlayGames.setAlpha(0.6f);
	}

	/**
	 * Holder contents are detached first, then the holders and every other child, and finally the
	 * backdrop leaves its parent. mPlayGames is not nulled, so setPlayGamesAvailable still runs
	 * afterwards, while setBuildings would not.
	 */
	public void remove() {
		mBuildingFront.detachChildren();
		mBuildingBack.detachChildren();
		this.detachChildren();
		mBuildingBack = null;
		mBuildingFront = null;
		this.detachSelf();
	}
}
