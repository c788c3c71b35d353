/*
 * Builds and runs the end-of-level panel: a field sprite that drops in from above over a rotating
 * backlight, with a state caption, three navigation buttons, a coin reward and three progress
 * dots. Instances come from a static pool. create obtains one, then init binds it to the current
 * game scene and light and records win or loss, and start resets visibility, registers the buttons
 * as touch areas and launches the entrance animations. While mAnimated is true, every button
 * swallows touches without acting, and the end of the drop-in sequence clears it. Next and Restart
 * call finish, which fades the panel and then calls remove(false) to return it to the pool;
 * remove(true) tears it down instead.
 */
package rallezo.thecookies.entity.Sprites.fields;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.Blick;
import rallezo.thecookies.entity.Sprites.Boncha;
import rallezo.thecookies.entity.Sprites.Chest;
import rallezo.thecookies.entity.Sprites.buttons.Button;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.Utils;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class FieldEndGame extends Entity implements Constants {

	/**
	 * Shared pool of panels. Each allocation builds the full sprite tree once through the
	 * constructor, whose argument is ignored, and recycled instances are reconfigured by init and
	 * start instead of being rebuilt.
	 */
	private static final GenericPool<FieldEndGame> FieldEndGamePool = new GenericPool<FieldEndGame>() {
		protected FieldEndGame onAllocatePoolItem() {
			return new FieldEndGame(0);
		}
	};
	
	/**
	 * Self-reference used by the Runnable in remove(false) to hand this instance back to the pool;
	 * remove(true) nulls it.
	 */
	FieldEndGame it = this;
	Scene mScene;
	FieldLight mLight;
	
	Sprite mField;
	Sprite mFieldBackLight;
	OutlineText mTextState;
	OutlineText mCoinText;
	Boncha mBoncha;
	Chest mChest;
	
	Button mButtonNext;
	Blick mBlick;
	Button mButtonRestart;
	Button mButtonLevels;
	Sprite mCoin;
	Sprite mDot_1, mDot_2, mDot_3;
	
	/**
	 * mWin selects the victory path in start and enables the Next button; mAnimated blocks all
	 * button input until the drop-in sequence ends.
	 */
	boolean mWin;
	boolean mAnimated;
	
	/**
	 * init must run before start, because start uses the mScene and mLight that init fetches from
	 * Game.
	 */
	public static FieldEndGame create(boolean win){
		FieldEndGame fieldendgame = FieldEndGamePool.obtainPoolItem();	
		fieldendgame.init(win);
		fieldendgame.start();
		return fieldendgame;
	}
	
	/**
	 * Every child is built once per pooled instance, and the field texture is chosen from the
	 * scenario current at construction time, so a recycled panel keeps the texture of the scenario
	 * it was first created in.
	 */
	public FieldEndGame(int any){
		
		TextureRegion zTexture = null;
		
		// Scenario values other than 1 and 2 leave zTexture null.
		switch (MainActivity._main.getScenario()) {
		case 1:
			zTexture = AllTextures.FieldEnd_1;
			break;
		case 2:
			zTexture = AllTextures.FieldEnd_2;
			break;
		}
		
		
		// *****  CREATION *****
		
		mField = new Sprite(260, 145, zTexture, MainActivity._main.getVertexBufferObjectManager());
		
		// Turns GL dithering on right before the backlight draws, then leaves the rest to the
		// normal Sprite drawing.
		mFieldBackLight = new Sprite(160, 15, AllTextures.EndFieldBackLight, MainActivity._main.getVertexBufferObjectManager()){
			protected void preDraw(GLState pGLState, Camera pCamera) { 
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera); 
			} 
		};
		
		
		mTextState = new OutlineText(30, 28, AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.completed));
		// Centers the caption on the point (94, 64) using its unscaled width and height.
		mTextState.setPosition(94 - mTextState.getWidth()/2, 64 - mTextState.getHeight()/2);
		mTextState.setScale(0.85f); 
		mTextState.setOutlineColor(BROWN_DARK);
		
		mCoinText = new OutlineText(173, 103, AllTextures._myFont_28, AllTextures._myFont_29, "Already\n Picked");// TODO to resourses
		mCoinText.setHorizontalAlign(HorizontalAlign.CENTER);
		mCoinText.setRotation(-15);
		mCoinText.setScale(0.6f); 
		mCoinText.setOutlineColor(BROWN_DARK);
		
		mBoncha = new Boncha(60, -27);
		
		mChest = new Chest(92, -78);
		
		mButtonNext = new Button(0, 0, AllTextures.ButtonShortRound){
			// Consumes every touch on this button and passes it to the Button handling only once
			// the entrance animation has finished; the other two buttons use the same gate.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!mAnimated) super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			};
			
			protected void onActionDown() {
				// Only a won round marks this button as the active one.
				if(mWin) Game.setButtonActual(mButtonNext);
			}
			
			// Advancing works only after a win: the panel closes, Game is switched into level
			// transition, and the main light is changed.
			protected void onActionUp() {
				if(mWin &&!mAnimated){ 
					finish();
					Game.setLevelTransition(true);
					Game.getMainLight().setLight(0.3f, 1, 2);
				};
			}
		};
		// Buttons are laid out relative to the field's horizontal center: Next at +3, Restart at
		// +57 and Levels at -52, with the two small buttons sitting lower at y 151.
		mButtonNext.setPosition(Utils.getCenterX(mField, mButtonNext)+3, 135);
		mButtonNext.setScale(k); 
		Sprite zIconNext = new Sprite(0, 0, AllTextures.icon_play_full, MainActivity._main.getVertexBufferObjectManager()); 
		zIconNext.setColor(new Color(0.4628f, 0.8039f, 0.3529f));	
		// The icon is centered on the button, then raised by 6 pixels.
		zIconNext.setPosition(Utils.getCenterX(mButtonNext, zIconNext), Utils.getCenterY(mButtonNext, zIconNext) - 6);
		mButtonNext.setAsIcon(zIconNext);
		mButtonNext.attachChild(zIconNext);
		mBlick = new Blick(11, 8); mButtonNext.attachChild(mBlick);

		
		mButtonRestart = new Button(0, 0, AllTextures.button_round_mini_brown){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!mAnimated) super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			};
			
			protected void onActionDown() {
				Game.setButtonActual(mButtonRestart);
			}
			
			// Unlike Next, Restart and Levels also act after a loss, since they do not check mWin.
			protected void onActionUp() {
				if(!mAnimated){
					MainActivity._main.setLevel(MainActivity._main.getLevel() - 1);
					finish();
					Game.getMainLight().setLight(0.3f, 1, 0);
				}
			}
		};
		mButtonRestart.setScale(k);
		mButtonRestart.setPosition(Utils.getCenterX(mField, mButtonRestart) + 57, 151);
		
		Sprite zIconRestart = new Sprite(0, 0, AllTextures.IconRestart, MainActivity._main.getVertexBufferObjectManager());
		zIconRestart.setPosition(Utils.getCenterX(mButtonRestart, zIconRestart)-3, Utils.getCenterY(mButtonRestart, zIconRestart)-1);
		mButtonRestart.setAsIcon(zIconRestart);
		mButtonRestart.setIconColor(BROWN);
		mButtonRestart.attachChild(zIconRestart); 
		
		
		mButtonLevels = new Button(0, 0, AllTextures.button_round_mini_brown){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!mAnimated) super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			};
			
			protected void onActionDown() {
				Game.setButtonActual(mButtonLevels);
			}
			
			// Goes straight to the level list. This path does not call finish, so the panel is not
			// faded or recycled from here.
			protected void onActionUp() {
				if(!mAnimated){
					MainMenu.setState(MainMenu.MenuState.LEVELS);
					Game.goTo(MainMenu.get());
				}
			}
		};
		mButtonLevels.setScale(k);
		mButtonLevels.setPosition(Utils.getCenterX(mField, mButtonLevels) - 52, 151);
		
		Sprite zIconLevels = new Sprite(0, 0, AllTextures.IconLevels, MainActivity._main.getVertexBufferObjectManager());
		zIconLevels.setPosition(Utils.getCenterX(mButtonLevels, zIconLevels)-3, Utils.getCenterY(mButtonLevels, zIconLevels)-1);
		mButtonLevels.setAsIcon(zIconLevels);
		mButtonLevels.setIconScale(0.9f);
		mButtonLevels.attachChild(zIconLevels);

		
		// The coin starts hidden. start shows it only on a win where three stars were already
		// stored or were just collected, and remove(false) hides it again.
		mCoin = new Sprite(196, 90, AllTextures.Monet, MainActivity._main.getVertexBufferObjectManager());
		mCoin.setRotation(-15); mCoin.setVisible(false); mField.attachChild(mCoin);
		
		
		// Progress dots are hidden by start and revealed one at a time through setDotActive.
		mDot_1 = new Sprite(124, 119, AllTextures.GreenDot, MainActivity._main.getVertexBufferObjectManager());
		mField.attachChild(mDot_1);
		mDot_2 = new Sprite(147, 119, AllTextures.GreenDot, MainActivity._main.getVertexBufferObjectManager());
		mField.attachChild(mDot_2);
		mDot_3 = new Sprite(171, 119, AllTextures.GreenDot, MainActivity._main.getVertexBufferObjectManager());
		mField.attachChild(mDot_3);
		
		
		// The star turns a full circle every 30 seconds, endlessly, and sits centered on the
		// field.
		Sprite zBigStar = new Sprite(0, 0, AllTextures.ShadowedStar, MainActivity._main.getVertexBufferObjectManager());
		zBigStar.setScale(0.7f); zBigStar.registerEntityModifier(new LoopEntityModifier(new RotationModifier(30, 0, 360))); 
		zBigStar.setPosition(Utils.getCenterX(mField, zBigStar), Utils.getCenterY(mField, zBigStar));
		
		
		// *****  ATTACHMENT  *****
		
		attachChild(mFieldBackLight);	
		// Attached after the backlight, so the field draws on top of it.
		attachChild(mField);
			
			mField.attachChild(mTextState);
			mField.attachChild(mCoinText);
			mField.attachChild(mButtonLevels);
			mField.attachChild(mButtonNext);
			mField.attachChild(mButtonRestart);
			mField.attachChild(mBoncha);
			mField.attachChild(zBigStar);
			// ******* ONLY ONE CHEST !!!
			mChest.attachOn(mField);	
		
	}

	/**
	 * Re-enables updates, which remove switches off, and reads the scene and game light fresh,
	 * because a pooled panel may be reused in a later scene.
	 */
	private void init(boolean win){
		setIgnoreUpdate(false);
		mScene = Game.getScene();
		mLight = Game.getGameLight();
		mWin = win;
	}
	
	/**
	 * Resets the per-round state that a recycled panel may still carry, then sets up the victory
	 * extras and the entrance animations.
	 */
	private void start(){
		
		mButtonLevels.refresh();
		mButtonNext.refresh();
		mButtonRestart.refresh();	
			
		// Only a win locks the buttons for the length of the entrance animation.
		if(mWin) mAnimated = true;
		setIgnoreUpdate(false); 
		mButtonNext.setVisible(false);
		mCoinText.setVisible(false);
		mDot_1.setVisible(false);
		mDot_2.setVisible(false);
		mDot_3.setVisible(false);
		
		// The buttons respond only through these registrations, which remove undoes.
		mScene.registerTouchArea(mButtonLevels);
		mScene.registerTouchArea(mButtonRestart);
		mScene.registerTouchArea(mButtonNext);
		// Dims the game light while the panel is up; finish brings it back with setNeutral.
		mLight.setDark(1, 0.4f);
		
		if(mWin){
			mButtonNext.setVisible(true);
			mFieldBackLight.setColor(TRUE_GREEN);
			// Boncha smiles only if at least one star was collected this round.
			if(Game.getPickedStarCount() > 0) mBoncha.smile(1600);
			mChest.openAndClose();
			
			// oldStars is the star count stored for this level. A value of 3 means the coin was
			// earned before, so it is shown at once with the already-picked caption.
			int oldStars = Data.getDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel());
			
			if(oldStars == 3){
				mCoin.setVisible(true); mCoin.setScale(1);
				mCoinText.setVisible(true); mCoinText.setScale(0.6f);
				mCoinText.changeText(Utils.text(R.string.apicked));
				// Places the caption 88 px right of and 11 px below the field center, over the
				// coin.
				mCoinText.setPosition(Utils.getCenterX(mField, mCoinText)+88, Utils.getCenterY(mField, mCoinText)+11);
			}else {
				// The coin is awarded when all three stars were collected now and the stored count
				// was below 3.
				if(Game.getPickedStarCount() == 3 && Data.getDataLevel(MainActivity._main.getScenario(), MainActivity._main.getLevel()) != 3){
					mCoin.setVisible(true); 
					// The first ScaleModifier keeps the coin at scale 0 for 2.5 s as a delay, then
					// plays the coin sound if sound is on. The second pops the coin from scale 3
					// down to 1 in 0.15 s. Only when the whole sequence ends does the caption
					// appear, shrinking from 2 to 0.6.
					mCoin.registerEntityModifier(
							new SequenceEntityModifier(
									new ScaleModifier(2.5f, 0, 0){
										protected void onModifierFinished(IEntity pItem) {
											super.onModifierFinished(pItem);
											if (MainActivity._main.isSound()) {												
												AllTextures. mCoins.play();
											};
										}
									},
									new ScaleModifier(0.15f, 3, 1, EaseBackOut.getInstance())
							){
								protected void onModifierFinished(IEntity pItem) {
									super.onModifierFinished(pItem);
									mCoinText.setVisible(true); 
									mCoinText.changeText(Utils.text(R.string.picked));
									mCoinText.setPosition(Utils.getCenterX(mField, mCoinText)+88, Utils.getCenterY(mField, mCoinText)+11);
								
									mCoinText.setVisible(true);
									mCoinText.registerEntityModifier(new ScaleModifier(0.15f, 2, 0.6f, EaseBackOut.getInstance()));
								}
							}
					);
					
		}}}
		
		
		// Drops the field from y -280 to 145 with an elastic ease in 0.7 s, then holds for 1.5 s.
		// Only after those 2.2 s does the Next button shine and input unlock.
		mField.registerEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(0.7f, -280, 145, EaseElasticOut.getInstance()),
						new MoveYModifier(1.5f, 145, 145)){
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						mBlick.blick();
						mAnimated = false;
					}
				}
		);
		
		// The backlight turns a full circle every 25 s until finish or remove(false) clears its
		// modifiers.
		mFieldBackLight.registerEntityModifier(
				new LoopEntityModifier(new RotationModifier(25, 0, 360))
		);
		// Runs alongside the rotation: the backlight stays hidden for 0.7 s, grows to 1.2 in 0.5
		// s, then settles to 1 over 1 s, so it appears just as the field lands.
		mFieldBackLight.registerEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(0.7f, 0, 0),
						new ScaleModifier(0.5f, 0, 1.2f),
						new ScaleModifier(1, 1.2f, 1)
				)
		);
		
	}
	
	/**
	 * Starts the exit by resetting Boncha's face and the game light, then shrinking the backlight
	 * to nothing in 0.3 s.
	 */
	private void finish(){
 		mBoncha.pokerface();
		mLight.setNeutral(0.3f);
		
		// A MoveYModifier from the field's current y to that same y moves nothing. It acts as a
		// 0.29 s timer, after which the panel is recycled, just before the 0.3 s backlight shrink
		// ends.
		mField.registerEntityModifier(
				new MoveYModifier(0.29f, mField.getY(), mField.getY()){
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						remove(false);
					}
				}	
		);
		
		// Clears the spin and any unfinished intro scaling, so the shrink starts from the current
		// scale and nothing overrides it.
		mFieldBackLight.clearEntityModifiers();
		mFieldBackLight.registerEntityModifier(new ScaleModifier(0.3f, mFieldBackLight.getScaleX(), 0));
	}
	
	/**
	 * In both modes, updates are switched off and the three touch areas are unregistered.
	 * full=true tears the panel down; false resets its visible state and returns it to the pool.
	 */
	public void remove(boolean full){
		setIgnoreUpdate(true);
		mScene.unregisterTouchArea(mButtonLevels);
		mScene.unregisterTouchArea(mButtonRestart);
		mScene.unregisterTouchArea(mButtonNext);
		
		if(full){
			mLight.remove();
			mField.detachChildren(); mField.detachSelf();
			
			it = null;
			mScene = null;
			mLight = null;
			mField = null;
			mFieldBackLight = null;
			mCoin = null;
			mDot_1 = null;
			mDot_2 = null;
			mDot_3 = null;
			
			// Removes every instance still waiting in the pool, so create never hands any of them
			// out again; with full=true this instance itself is not recycled.
			for(int i=FieldEndGamePool.getAvailableItemCount(); i>0; i--){
				FieldEndGamePool.obtainPoolItem();
			}
		}else{
			// Undoes what start and the coin animation changed on these child sprites. Texts, dots
			// and button visibility are reset by the next start instead.
			mFieldBackLight.clearEntityModifiers(); mFieldBackLight.setRotation(0); mFieldBackLight.setColor(Color.WHITE);
			mCoin.clearEntityModifiers(); mCoin.setVisible(false); mCoinText.setVisible(false);
			mBlick.stop();
			
			// Detaching and recycling are queued to the engine's update thread rather than done
			// inline. The hasParent check covers a panel that is already detached.
			try {
				MainActivity._main.runOnUpdateThread(
					   new Runnable() {
					      @Override
					      public void run() {
					    	  if (FieldEndGame.this.hasParent()){
					              FieldEndGame.this.detachSelf(); 					    		
					    	  }
					    	  FieldEndGamePool.recyclePoolItem(it);
					      }
					   }
			
				); } catch (Exception e) {
					Log.e("EndField", "Recycle Exception", e);
				} catch (Error e){
					Log.e("EndField", "Recycle Error", e);
				}
		}
		
	}
	
	/**
	 * Index 0, 1 or 2 shows the matching dot, and any other value is ignored. Only start hides the
	 * dots again.
	 */
	public void setDotActive(int pQeue){
		switch (pQeue) {
		case 0: mDot_1.setVisible(true); 
			break;
		case 1: mDot_2.setVisible(true);
			break;
		case 2: mDot_3.setVisible(true); 
			break; }	
	}
	
	public Sprite getField(){
		return mField;
	}

	public Chest getChest(){
		return mChest;
	}
}
