/*
 * Builds and drives the game's main menu: a single scene whose three layers (main buttons,
 * scenario logos, level grid) slide in and out while the camera pans between x 400 and x 800 of a
 * 1200×480 world. setState closes the current part and opens the next one, either instantly or
 * with eased modifiers. The shared isAnimated flag blocks taps during those animations and during
 * a scene switch started by goTo. A pop-up with a rate block and an exit block sits on top, and
 * while it is open the buttons ignore touches. load builds everything, setPreference replays the
 * stored state instantly when the scene is shown, and unload tears it down.
 */
package rallezo.thecookies.Scenes.scenes;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AchievementsManager;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.backgrounds.BackgroundMenu;
import rallezo.thecookies.entity.ContentBlock;
import rallezo.thecookies.entity.Sprites.Boncha;
import rallezo.thecookies.entity.Sprites.Fuzz;
import rallezo.thecookies.entity.Sprites.buttons.Button;
import rallezo.thecookies.entity.Sprites.buttons.ScenarioLogo;
import rallezo.thecookies.entity.Sprites.buttons.markers.Marker;
import rallezo.thecookies.entity.Sprites.buttons.markers.MarkerManager;
import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerRelationType;
import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerType;
import rallezo.thecookies.entity.Sprites.effects.SalutOfStars;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.entity.Sprites.popup.PopUpMultiBlock;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.handler.FadeInMusicHandler;
import rallezo.thecookies.utils.handler.FadeOutMusicHandler;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * All state is static, so only one menu exists; k, kb and the colour names used below come from
 * the implemented Constants interface.
 */
public class MainMenu implements Constants{
	
	/**
	 * MAIN shows lMenu with the camera at x 400; SCENARIO and LEVELS both use the camera at x 800.
	 */
	public enum MenuState{MAIN, SCENARIO, LEVELS};
	
	/**
	 * Part currently shown; the set...Part methods assign it, and setScenarioPart reads the old
	 * value to pick its entry animation.
	 */
	private static MenuState mState;
	
	/**
	 * Scene returned by get; its overridden hooks route loading, unloading and showing back into
	 * this class.
	 */
	public static Scene MainMenuScene;
	private static BackgroundMenu mBackground;
	
	/**
	 * Cloud sprite labelled with the levels text; it is hidden and frozen in MAIN and shown in
	 * SCENARIO and LEVELS.
	 */
	private static Sprite mLevels;
	/**
	 * mButtonBack goes from SCENARIO to MAIN and from LEVELS to SCENARIO; mButtonActual is the
	 * last button that received an action down, reset by the scene's touch handler.
	 */
	private static Button mButtonBack, mButtonActual;
	/**
	 * Full-world light overlay used to darken behind the pop-up and to fade out on goTo.
	 */
	private static FieldLight mFieldLightG;
	/**
	 * Scenario logos; their rest slots are x 404, 590, 776 and 962 at y 25, and they park at x
	 * 1200 or y 480 when hidden.
	 */
	private static ScenarioLogo mScenario_1, mScenario_2, mScenario_3, mScenario_4;
	/**
	 * Level buttons built by setLevelsPart; closeLevelsPart unregisters, removes and clears them.
	 */
	private static ArrayList<Button> buttonsLevel;
	
	/**
	 * Layer entities that are moved as a whole: lMenu shifts by ±400, and lLevels travels between
	 * 1200 or 800 and 0.
	 */
	private static Entity lMenu, lScenario, lLevels;
	/**
	 * isAnimated is true while a transition runs or after goTo starts a scene switch, and buttons
	 * then swallow touches. mFuzzFirst alternates which fuzz sprite the timer restarts.
	 */
	private static boolean isAnimated, mFuzzFirst;
	/**
	 * Kept so that unload can unregister the repeating timer from the engine.
	 */
	private static TimerHandler mFuzzTimer;
	/**
	 * Public so that other code can query it; getPopUpState and isClickable read it.
	 */
	public  static PopUpMultiBlock mPopUp;
	
	/**
	 * Must run before load, because load attaches everything to MainMenuScene.
	 */
	public static void init(){
		
		MainMenuScene = new Scene(){
			
			@Override
			public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
				// Runs before super dispatches the event to touch areas, so it acts on the button
				// recorded by an earlier down; a newly touched button can then replace
				// mButtonActual.
				if(pTouchEvent .isActionDown()){
					if(mButtonActual != null)
						mButtonActual .setOnButtonClick(false);
				}
				// Likewise runs before the up event reaches the touch areas.
				if(pTouchEvent .isActionUp())
					if(mButtonActual != null)
						mButtonActual .unpush();
				return super.onSceneTouchEvent(pTouchEvent);
			}
			
			@Override
			public void loadIt() {
				MainMenu.load();
			}
			
			@Override
			public void unloadIt() {
				MainMenu.unload();
			}
			
			@Override
			public void unloadResources() {
				AllTextures.unloadMenu();			
			}
			
			@Override
			public void setPreference() {
				MainMenu.setPreference();
			}
		};
	}
	
	/**
	 * Builds the whole scene graph. Child attach order sets the draw order: background, the three
	 * layers, the light, the pop-up, then the fuzz and ray sprites on top. The scenario and level
	 * parts start off-screen until setPreference places them.
	 */
	public static void load(){
		// Runs first so that the unlocks it writes are already in Data when later code reads level
		// data.
		refresh();		
			AllTextures.loadMenu();
		
		buttonsLevel = new ArrayList<Button>();
		
		// The background is kept in a field so that setPlayGamesAvailable and unload can reach it.
		mBackground = new BackgroundMenu();		
		MainMenuScene .attachChild(mBackground);
		
		// The layers start at the origin; setPreference later shifts lMenu and positions the
		// others.
		lMenu     = new Entity(); 
		lScenario = new Entity();
		lLevels   = new Entity();
		
		MainMenuScene .attachChild(lMenu);
		MainMenuScene .attachChild(lScenario);
		MainMenuScene .attachChild(lLevels);
		
		// Covers the full 1200×480 world, so dimming works wherever the camera stands.
		mFieldLightG = new FieldLight(0f, 0f, 1200f, 480f);
		MainMenuScene .attachChild(mFieldLightG);

		// The pop-up holds the shared title, mascot and back button plus two content blocks. In
		// load, the rate block is added first and the exit block second.
		mPopUp = new PopUpMultiBlock(0f, 0f, AllTextures.FieldMenu){
			
			@Override
			protected void onStartOpen() {
				mFieldLightG .setDark(0.2f, 0.5f);
				// Centres the pop-up on the camera centre for the current part: x 400 for MAIN, x
				// 800 for SCENARIO and LEVELS, and y 240 in both cases.
				switch(mState){
				case MAIN: mPopUp .setPosition( 400f - (mPopUp .getWidth()  / 2), 
						                        240f - (mPopUp .getHeight() / 2));
				break;
				case SCENARIO:
				case LEVELS:
					mPopUp .setPosition( 800f - (mPopUp .getWidth()  / 2), 
                            				 240f - (mPopUp .getHeight() / 2));
				break;
				}
			}
			
			@Override
			protected void onStartClose() {
				mFieldLightG .setNeutral(0.2f);
			}
		};
		MainMenuScene .attachChild(mPopUp);
		
		// Shared mascot whose expression the star markers and the exit block change; it is final
		// so the anonymous classes below can capture it.
		final Boncha zBoncha = new Boncha(0f, -40f);		
		zBoncha. setX((mPopUp .getWidth() / 2) - (zBoncha .getWidth() / 2));
		zBoncha. setSmile(true);
		mPopUp  .attachChild(zBoncha);	 
		
		// Frame behind the two bottom buttons, one on the left and one at x 185.
		mPopUp .attachChild(new Sprite(0f, 144f, AllTextures.FieldButtonDouble, MainActivity._main .getVertexBufferObjectManager(), false));
		final OutlineText zPopUpTitle = new OutlineText(0f, 10f, AllTextures._myFont_28,  AllTextures._myFont_29, Utils .text(R.string.rateit));
			zPopUpTitle. setX((mPopUp .getWidth() / 2) - (zPopUpTitle .getWidth() / 2));
			zPopUpTitle. setScale(0.7f);
			zPopUpTitle. setOutlineColor(BROWN_DARK);
		mPopUp .attachChild(zPopUpTitle);
			
			
		// Closes the pop-up whichever block is shown; it is registered on the scene directly
		// because it is not part of a content block.
		Button zButtonBack = new Button(-10f, 136f, AllTextures.ButtonShortRound){
			
				@Override
				protected void onActionDown() {
					mButtonActual = this;				
				}
				
				@Override
				protected void onActionUp(){
					mPopUp .close(true);
				}
			};		
			zButtonBack. setScale(k);
			zButtonBack. attachIcon(-8f, -5f, AllTextures.IconBack);
		MainMenuScene .registerTouchArea(zButtonBack);
		mPopUp .attachChild(zButtonBack);
			
		// Rating prompt. Its button opens the store page, and five star markers share one
		// MarkerManager so that they react as a group.
		final ContentBlock zRateBlock = new ContentBlock(){
			
			@Override
			protected void onFillContentBlock() {
				
				Button zButtonRate = new Button(185f, 136f, AllTextures.ButtonShortRound){

					@Override
					protected void onActionDown() {
						mButtonActual = this;					
					}
					
					@Override
					protected void onActionUp(){
						final Intent intent = new Intent(Intent.ACTION_VIEW);
						// The market scheme opens this package's page in the store app.
						intent. setData(Uri .parse("market://details?id=rallezo.thecookies"));
						MainActivity._main  .startActivity(intent);						
					}
				}; 
				zButtonRate. setScale(k);
				zButtonRate. attachIcon(0f, 0f, AllTextures.IconLike);
				zButtonRate. setIconScale(kb);
			
				addButton(zButtonRate);
			
				MainMenuScene .registerTouchArea(zButtonRate);
				attachChild(zButtonRate);
				
				attachChild(new Sprite(24f, 68f, AllTextures.GapStars, MainActivity._main .getVertexBufferObjectManager(), false));

				// Manages all five stars together; how opening one affects the others is decided
				// by the SEQUENCED_ACTIVE relation type.
				MarkerManager zMarkerManager = new MarkerManager(eMarkerRelationType.SEQUENCED_ACTIVE);
			
				Marker zStar_1 = new Marker(21f, 79f, AllTextures.StarRate, eMarkerType.VISIBLED, zMarkerManager){
					@Override
					public void onStartOpening() {
						attachChild(SalutOfStars .create(-21f, -20f));						
					}					
				};
				zStar_1. setRotation(15f);				
				MainMenuScene .registerTouchArea(zStar_1);
				attachChild(zStar_1);
				
				Marker zStar_2 = new Marker(66f, 107f, AllTextures.StarRate, eMarkerType.VISIBLED, zMarkerManager){
					@Override
					public void onStartOpening() {
						attachChild(SalutOfStars .create(-21f, -20f));						
					}					
				};
				MainMenuScene .registerTouchArea(zStar_2);
				attachChild(zStar_2);				
				
				Marker zStar_3 = new Marker(103f, 67f, AllTextures.StarRate, eMarkerType.VISIBLED, zMarkerManager){
					@Override
					public void onStartOpening() {
						attachChild(SalutOfStars .create(-21f, -20f));						
					}					
				};
				zStar_3. setRotation(-11f);
				MainMenuScene .registerTouchArea(zStar_3);
				attachChild(zStar_3);
				
				// Only stars 4 and 5 make the mascot smile on opening, and only star 4 turns it
				// back to a pokerface on closing.
				Marker zStar_4 = new Marker(152f, 81f, AllTextures.StarRate, eMarkerType.VISIBLED, zMarkerManager){
					@Override
					public void onStartClosing() {
						// Guarded, so pokerface runs only when the mascot is currently smiling.
						if(zBoncha .isSmiled()) 
							zBoncha .pokerface();
					}
					@Override
					public void onStartOpening() {
						attachChild(SalutOfStars .create(-21f, -20f));
						if(!zBoncha .isSmiled()){
							zBoncha .smile();
						}
					}					
				};				
				zStar_4. setRotation(6f);
				MainMenuScene .registerTouchArea(zStar_4);
				attachChild(zStar_4);
				
				Marker zStar_5 = new Marker(203f, 90f, AllTextures.StarRate, eMarkerType.VISIBLED, zMarkerManager){
					@Override
					public void onStartOpening() {
						attachChild(SalutOfStars .create(-21f, -20f));
						if(!zBoncha .isSmiled()){
							zBoncha .smile();
						}
					}					
				};
				zStar_5. setRotation(-29f);
				MainMenuScene .registerTouchArea(zStar_5);
				attachChild(zStar_5);				
			}
						
			// Rewrites the shared title every time this block opens, because the exit block
			// overwrites it; it then re-centres the title for the new text width.
			@Override
			protected void onOpen(boolean pAnimated){
				super .onOpen(pAnimated);
				zPopUpTitle  .changeText(Utils .text(R.string.rateit));
				zPopUpTitle  .setX((mPopUp .getWidth() / 2) - (zPopUpTitle .getWidth() / 2));
			}
		};
		mPopUp .addContentBlock(zRateBlock);
		
			
		// Quit prompt: a centred question and a door button on the right.
		ContentBlock zExitBlock = new ContentBlock(){

				
			@Override
			protected void onFillContentBlock() {				    	
					
				Button zButtonExit = new Button(185f, 136f, AllTextures.ButtonShortRound){
						
						@Override
						protected void onActionDown() {
							mButtonActual = this;						
						}
						
						@Override
						protected void onActionUp(){
							// Saves before the process is killed, because nothing else runs after
							// killProcess.
							MainActivity._main .save();
							android.os.Process .killProcess(android.os.Process .myPid());
						}
					};
					zButtonExit. setScale(k);
					zButtonExit. attachIcon(0f, 0f, AllTextures.IconDoor);
					zButtonExit. setIconScale(kb);
				MainMenuScene   .registerTouchArea(zButtonExit);
				attachChild(zButtonExit);	
					
				Text zWant = new Text(0f, 0f, AllTextures._myFont_20, Utils .text(R.string.quitquestion), MainActivity._main .getVertexBufferObjectManager());
					 zWant. setHorizontalAlign(HorizontalAlign.CENTER);
					 zWant. setScale(0.8f);
					 zWant. setPosition(Utils .getCenterX(mPopUp, zWant), Utils .getCenterY(mPopUp, zWant));
					 zWant. setColor(BROWN_DARK);
				attachChild(zWant);				
			}
			
			
			
			@Override
			protected void onOpen(boolean pAnimated) {
				super .onOpen(pAnimated);
				// Resets the mascot that the rate stars may have left smiling.
				zBoncha .pokerface();
				zPopUpTitle  .changeText(Utils.text(R.string.exit));
				zPopUpTitle  .setX((mPopUp .getWidth() / 2) - (zPopUpTitle.getWidth() / 2));
				
			}
		};
		mPopUp .addContentBlock(zExitBlock);
		// Blocks start open; both are closed, so the first open of either runs its onOpen.
		mPopUp .setContentBlock(-1);
		
		// Two fuzz sprites start hidden and frozen; the timer below restarts them in turn.
		final Fuzz zFuzz_1 = new Fuzz(),
				   zFuzz_2 = new Fuzz();
		MainMenuScene .attachChild(zFuzz_1);
		MainMenuScene .attachChild(zFuzz_2);
			zFuzz_1 .setIgnoreUpdate(true);
			zFuzz_1 .setVisible(false);
			zFuzz_2 .setIgnoreUpdate(true);	
			zFuzz_2 .setVisible(false);
			mFuzzFirst = true;
		// Repeating 15-second timer. Each tick alternates between the two sprites, so each one
		// restarts every 30 s.
		MainActivity._main. getEngine().registerUpdateHandler(mFuzzTimer = new TimerHandler(15f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler zTimerHandler) {
            	if (mFuzzFirst){
            		mFuzzFirst = false;
            		// x is 200, 400, 600, 800 or 1000 for the first sprite and 150 to 950 in steps
            		// of 200 for the second; the third argument is 2 or 3.
            		zFuzz_1 .restart(MainActivity.random .nextInt(5) * 200 + 200,-35f,
                    		MainActivity.random .nextInt(2) + 2, 4f, 2f, true );
            	}else{
            		mFuzzFirst = true;
            		zFuzz_2 .restart(MainActivity.random .nextInt(5) * 200 + 150,-35f,
                    		MainActivity.random .nextInt(2) + 2, 3f, 3f, true);
            	}
        	}	               
            
        }));

		
		
		// Three rays swing back and forth forever, 4 s each way, over 10° ranges (15–25°, 25–35°
		// and 30–40°), each around its own pivot.
		Sprite zRay1 = new Sprite(-30f, -65f, AllTextures.Ray, MainActivity._main  .getVertexBufferObjectManager());
	           zRay1 .setRotationCenter(0f, 0f);
		MainMenuScene .attachChild(zRay1);	
		zRay1 .registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier( new RotationModifier(4f, 15f, 25f), 
													new RotationModifier(4f, 25f, 15f))));
		
		Sprite zRay2 = new Sprite(-45f, -15f, AllTextures.Ray, MainActivity._main  .getVertexBufferObjectManager());
			   zRay2 .setRotationCenter(0f, 50f);
	    MainMenuScene.attachChild(zRay2);
	    zRay2 .registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier( new RotationModifier(4f, 25f, 35f), 
													new RotationModifier(4f, 35f, 25f))));
	    
	    Sprite zRay3 = new Sprite(-60f,  35f, AllTextures.Ray, MainActivity._main .getVertexBufferObjectManager());
	     	   zRay3  .setRotationCenter(0f, 100f);
	    MainMenuScene .attachChild(zRay3);
	    zRay3 .registerEntityModifier(
	    		new LoopEntityModifier(
	    				new SequenceEntityModifier( new RotationModifier(4f, 30f, 40f), 
	    													new RotationModifier(4f, 40f, 30f))));
	    
	    // Flattened copies hung on rays 1 and 2; they follow their parent's swing and have updates
	    // turned off.
	    Sprite zRay4 = new Sprite(0f, 0f, AllTextures.Ray, MainActivity._main .getVertexBufferObjectManager());
	    	   zRay4 .setScale(1f, 0.3f);
	    	   zRay4 .setIgnoreUpdate(true);
	    zRay1 .attachChild(zRay4);
	    
	    Sprite zRay5 = new Sprite(-20f, -5f, AllTextures.Ray, MainActivity._main .getVertexBufferObjectManager());
	    	   zRay5 .setScale(1f, 0.18f);
	    	   zRay5 .setIgnoreUpdate(true);
	    zRay2 .attachChild(zRay5);
		   
		


		
		//_________________Entity_Menu________________________		
		
			Sprite Lable = new Sprite(355f, 25f, AllTextures.Lable, MainActivity._main .getVertexBufferObjectManager());
		    	   Lable.setScale(k);
		    	   // The position overrides the one given to the constructor and centres the
		    	   // scaled logo on (558, 104).
		    	   Lable.setPosition((558f - (Lable.getWidth() / 2)), (104f - (Lable.getHeight() / 2)));
		    lMenu .attachChild(Lable);
		
		    // Play button: it continues at MainActivity's current level and scenario.
		    Button ButtonLong_1 = new Button(0f, 0f, AllTextures.ButtonLong ) {
				
				@Override
				protected void onActionDown() {
					mButtonActual = this;					
				}
				
				@Override
				protected void onActionUp() {					
					// Level 1 whose stored value is 4 (drawn with no stars in the grid) goes
					// through HeadBand first; every other case opens the game directly.
					if((MainActivity._main.getLevel() == 1) && (Data.getDataLevel(MainActivity._main.getScenario(), 1) == 4)){
						goTo(HeadBand .set(eGameState.GAME));
					}else
						goTo(Game .get());						
					}
				
				// The same guard is used on every menu button: the touch is always consumed, but
				// it reaches the button only when the pop-up is closed and no transition is
				// running.
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(!mPopUp .isOpen()){
						if(!isAnimated)
							super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
					return true;
				}
			};
		     ButtonLong_1 .setPosition((466f - (ButtonLong_1.getWidth() / 2)), (246f - (ButtonLong_1.getHeight() / 2)));
		     ButtonLong_1 .setScale(k);
		     ButtonLong_1 .attachIcon(-128f, -6f,  AllTextures.icon_play_full);
		     ButtonLong_1 .setIconColor(new Color(0.4628f, 0.8039f, 0.3529f));
		     ButtonLong_1 .setIconScale(0.8f);
		 MainMenuScene	  .registerTouchArea(ButtonLong_1);
		 lMenu .attachChild(ButtonLong_1);
		 
		 OutlineText Text_1 = new OutlineText(0f, 0f, AllTextures._myFont_28, AllTextures._myFont_29, Utils.text( R.string.play));
		     Text_1 .setPosition((ButtonLong_1.getWidth() / 2) - (Text_1.getWidth() / 2), (ButtonLong_1.getHeight() / 2) - (Text_1.getHeight() / 2));
		     Text_1 .setOutlineColor(BROWN_DARK);
		     Text_1 .setScale(1.36f);
		 ButtonLong_1  .attachChild(Text_1);
		 
		 // Moves to the scenario row, which shifts lMenu left and pans the camera to x 800.
		 Button ButtonLong_2 = new Button(350f, 300f, AllTextures.ButtonLong ) {
				
				@Override
				protected void onActionDown() {
					mButtonActual = this;					
				}
				
				@Override
				protected void onActionUp(){					
					setState(MenuState.SCENARIO, false);
				}

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(!mPopUp .isOpen()){
						if(!isAnimated)
							super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
					return true;
				}
			};
		     ButtonLong_2  .setPosition((466f - (ButtonLong_2.getWidth() / 2)), (336f - (ButtonLong_2.getHeight() / 2)));
		     ButtonLong_2  .setScale(k);
		     ButtonLong_2  .attachIcon(-123.2f, -1.6f, AllTextures.IconLevels);
		     ButtonLong_2  .setIconScale(0.8f);
		 MainMenuScene	   .registerTouchArea(ButtonLong_2);
		 lMenu .attachChild(ButtonLong_2);
		 
		 OutlineText Text_2 =  new OutlineText(0f, 0f, AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.levels));
		     Text_2.setPosition((ButtonLong_2.getWidth() /2  ) - (Text_2.getWidth() / 2), (ButtonLong_2.getHeight() / 2) - (Text_2.getHeight() / 2));
		     Text_2.setOutlineColor(BROWN_DARK);
		     Text_2.setScale(1.36f);
		 ButtonLong_2  .attachChild(Text_2);
		 
		 // Opens the Journal scene through goTo, so the music fade and light transition apply.
		 Button zButtonJournal = new Button(526f, 246f, AllTextures.ButtonMedium){
			 
			 @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!mPopUp .isOpen()){
					if(!isAnimated)
						super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}

			 @Override
			protected void onActionDown() {
				mButtonActual = this;
			}
			 
			@Override
			protected void onActionUp() {
				goTo(Journal .set());
			}
		};
		     zButtonJournal .setPosition((676f - (zButtonJournal.getWidth()  / 2)), 
		    		 					 (246f - (zButtonJournal.getHeight() / 2)));
		     zButtonJournal .setScale(k);
		     zButtonJournal .attachIcon(0f, 0f, AllTextures.IconJournal);
		     zButtonJournal .setIconScale(kb);
		 MainMenuScene   .registerTouchArea(zButtonJournal);
		 lMenu .attachChild(zButtonJournal);
		 
		 Sprite zShesternyaShadow = new Sprite(45f, 14f, AllTextures.ShesternyaShadow, MainActivity._main .getVertexBufferObjectManager());
		 		zShesternyaShadow .setScale(kb);
		 		
		 
		 // Three gear sprites attached to the settings button; they are final so that onActionDown
		 // can spin them.
		 final Sprite Shesternya_1 = new Sprite(31f, 1f, AllTextures.Shesernya, MainActivity._main .getVertexBufferObjectManager());
		 		Shesternya_1 .setRotation(22.5f);
		 		Shesternya_1 .setScale(kb);
		 final Sprite Shesternya_2 = new Sprite(53f, 49f, AllTextures.Shesernya, MainActivity._main .getVertexBufferObjectManager());
		   		Shesternya_2 .setScale(kb);
		 final Sprite Shesternya_3 = new Sprite(103f, 30f, AllTextures.Shesernya, MainActivity._main .getVertexBufferObjectManager());
		 		Shesternya_3 .setRotation(22.5f);
		 		Shesternya_3 .setScale(kb);	
		 		
		 Sprite zIconInfo = new Sprite(85f, -2f, AllTextures.IconInfoMini, MainActivity._main .getVertexBufferObjectManager());
		 		zIconInfo .setRotation(9f);
		 		zIconInfo .setScale(kb);

		 // Settings button; the gears spin on press, and the scene switch happens on release.
		 Button zButtonSettings = new Button(607f, 300f, AllTextures.ButtonMedium ) {
				
				@Override
				protected void onActionDown() {
					mButtonActual = this;	
					// Each gear turns once fully in 3 s; gears 1 and 3 turn the same way, from
					// 22.5 to 382.5 degrees, and gear 2 turns the other way.
					Shesternya_1 .registerEntityModifier(new RotationModifier(3f,  22.5f, 382.5f));
					Shesternya_2 .registerEntityModifier(new RotationModifier(3f,   0.0f, -360.0f));
					Shesternya_3 .registerEntityModifier(new RotationModifier(3f,  22.5f, 382.5f));
				}
				
				@Override
				protected void onActionUp(){					
					goTo(Settings .get());
				}
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(!mPopUp .isOpen()){
						if(!isAnimated)
							super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
					return true;
				}
			};
			zButtonSettings .setPosition((676f - (zButtonSettings.getWidth()  / 2)), 
					                   (336f - (zButtonSettings.getHeight() / 2)));
		    zButtonSettings .setScale(k);
		    zButtonSettings .attachChild(zShesternyaShadow);
		    zButtonSettings .attachChild(Shesternya_1);
		    zButtonSettings .attachChild(Shesternya_2);
		    zButtonSettings .attachChild(Shesternya_3);
		    zButtonSettings .attachIcon(50f, -4f, AllTextures.IconInfoMini);
		    zButtonSettings .setIconScale(kb);
		    zButtonSettings .setIconRotation(6f);
		 MainMenuScene    .registerTouchArea(zButtonSettings);
		 lMenu .attachChild(zButtonSettings); 
									
		//_________________End Entity Menu________________________		 
		
		//____________________Entity Scenario_____________________		
		
		
		    Sprite Star = new Sprite(1019f, 29f, AllTextures.star_smooth, MainActivity._main .getVertexBufferObjectManager()); 
		    	Star. setScale(0.49375f);
		    lScenario .attachChild(Star);    	
		   		    
		    // The total star count is read once at load, so it shows the value from when the menu
		    // was built.
		    Text zStarCount = new Text(1075f, 40f, AllTextures._myFont_20, "" + 
		                                String.valueOf(Data .sumStars()), MainActivity._main .getVertexBufferObjectManager());
		    zStarCount  .setColor(BROWN);
		 lScenario .attachChild(zStarCount);
		    
		    // All logos start parked at x 1200, off the right edge, until setScenarioPart slides
		    // them in.
		    mScenario_1 = new ScenarioLogo(1200f, 25f, AllTextures.ScenarioLogo_1, 1, Utils .text(R.string.beige_mill));
		    MainMenuScene   .registerTouchArea(mScenario_1);
		    lScenario .attachChild(mScenario_1);
		    
	        mScenario_2 = new ScenarioLogo(1200f, 25f, AllTextures.ScenarioLogo_2, 2, Utils .text(R.string.green_mill));
	        MainMenuScene   .registerTouchArea(mScenario_2);
	        lScenario .attachChild(mScenario_2);
		    
		    // Scenarios 3 and 4 reuse the first two logo textures and have empty titles.
		    mScenario_3 = new ScenarioLogo(1200f, 25f, AllTextures.ScenarioLogo_2, 3, "");
		    MainMenuScene   .registerTouchArea(mScenario_3);
		    lScenario  .attachChild(mScenario_3);
		    
		    mScenario_4 = new ScenarioLogo(1200f, 25f, AllTextures.ScenarioLogo_1, 4, "");
		    MainMenuScene  .registerTouchArea(mScenario_4);
		    lScenario .attachChild(mScenario_4);
		    
		 // Starts at y 480, below the view, and slides up to 386 when the scenario part opens.
		 mButtonBack = new Button(392f, 480f, AllTextures.ButtonShortRound){
			 @Override
             public boolean	onAreaTouched(final TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX,	float pTouchAreaLocalY)
			 {
		    	    if(!mPopUp .isOpen()){
		    	    	if(!isAnimated)
		    	    		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		    	    }
		    	    return true;
			 }

				@Override
				protected void onActionDown() {
					mButtonActual = this;
				}
				@Override
				protected void onActionUp() {
					// The same button steps back one level: SCENARIO goes to MAIN, and anything
					// else (LEVELS) goes to SCENARIO.
					if(mState == MenuState.SCENARIO) setState(MenuState.MAIN, false);
					else setState(MenuState.SCENARIO, false);
				}
				};
				mButtonBack. setScale(k);
				mButtonBack. attachIcon(-7f, -5f, AllTextures.IconBack);
       MainMenuScene    .registerTouchArea(mButtonBack);
       lScenario .attachChild(mButtonBack);
		    
	   // Stays hidden and frozen while in MAIN; the scenario and levels parts show it.
	   mLevels = new Sprite(470f, 10f, AllTextures.Cloud_1, MainActivity._main .getVertexBufferObjectManager());
	   mLevels  .setVisible(false);
	   mLevels  .setIgnoreUpdate(true);
	   lScenario .attachChild(mLevels);
	   
	   
	 // Label centred on the cloud; the icon below hangs off its left side.
	 OutlineText zLevels = new OutlineText(0f, 60f, AllTextures._myFont_28, AllTextures._myFont_29, Utils .text(R.string.levels));
	 			 zLevels .setPosition(mLevels.getWidth() / 2 - zLevels.getWidth() / 2, 
                                      mLevels.getHeight() / 2 - zLevels.getHeight() / 2);
	 			 zLevels .setScale(0.75f);
	 			 zLevels .setOutlineColor(OATMEAL_BROWN);
	 			 zLevels .setColor(new Color(1.0f, 0.9686f, 0.8078f));
	 mLevels  .attachChild(zLevels);	
	 
	 
	 Sprite zLevelsLogo =  new Sprite(-65f, -3f, AllTextures.IconLevels, MainActivity._main .getVertexBufferObjectManager());
	 zLevels  .attachChild(zLevelsLogo);
		    
		   
		    		
	}
	
	
	/**
	 * Shows the main layer. The instant path puts lMenu back at x 0. The animated path moves it
	 * 400 to the right from wherever closeMainPart left it (−400 → 0) and clears isAnimated when
	 * the move ends.
	 */
	@SuppressWarnings("static-access")
	private static void setMainPart(boolean pInstant){
		if(pInstant){
			MainActivity._Camera.setCenterDirect(400f, 240f);
			lMenu.setPosition(0f, 0f);
		}else{
			isAnimated = true;
	  		MainActivity._Camera.setCenter(400f, 240f);
			// Relative move, so it assumes lMenu was shifted by closeMainPart beforehand.
			lMenu .registerEntityModifier(new MoveXModifier(0.35f, lMenu.getX(), lMenu.getX() + 400f, EaseBackOut.getInstance()){
                @Override
                protected void onModifierFinished(IEntity pItem) {
                	super.onModifierFinished(pItem);
                	isAnimated = false;
                }			
			});
		}
		mState = MenuState.MAIN;
	}
	
	/**
	 * Moves lMenu 400 to the left. The animated path does not set isAnimated, because the
	 * following set...Part call handles that.
	 */
	private static void closeMainPart(boolean pInstant){
		if(pInstant){
			lMenu .setPosition(lMenu.getX() - 400f, lMenu.getY());
		}else{
			lMenu .registerEntityModifier(new MoveXModifier(0.35f, lMenu.getX(), lMenu.getX() - 400f));
		}
	}
	
	/**
	 * Shows the scenario row with the camera at x 800. The animated entry depends on the previous
	 * mState: from MAIN all logos fly in from x 1200; from LEVELS the chosen logo returns to its
	 * slot and the others rise from y 480. mState is set to SCENARIO at the end.
	 */
	@SuppressWarnings("static-access")
	private static void setScenarioPart(boolean pInstant){
		if(pInstant){
			mScenario_1  .setPosition(404f, 25f);
			mScenario_2  .setPosition(590f, 25f);
			mScenario_3  .setPosition(776f, 25f);
			mScenario_4  .setPosition(962f, 25f);
			mButtonBack .setVisible(true);
			mButtonBack .setIgnoreUpdate(false);
			mButtonBack .setPosition(mButtonBack.getX(), 386f);
			mLevels .setVisible(true);	
			mLevels .setIgnoreUpdate(false);
			mLevels .setScale(1f);
			MainActivity._Camera .setCenterDirect(800, 240f);
		}else{
			MainActivity._Camera .setCenter(800, 240f);
			isAnimated = true;
			// Staggered entry: each "move from 1200 to 1200" is only a delay. Logos arrive at 0.4,
			// 0.6, 0.7 and 0.8 s, and logo 4's finish reveals the back button and cloud and clears
			// isAnimated.
			if(mState == MenuState.MAIN){
				mScenario_1  .setPosition(1200f, 25f);
				mScenario_2  .setPosition(1200f, 25f);
				mScenario_3  .setPosition(1200f, 25f);
				mScenario_4  .setPosition(1200f, 25f);
				mScenario_1  .registerEntityModifier(new MoveXModifier(0.4f, 1200f, 404f, EaseBackOut.getInstance()));			
				mScenario_2  .registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f, 1200f, 1200f), 
																				new MoveXModifier(0.3f, 1200f, 590f, EaseBackOut.getInstance())));
				mScenario_3  .registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.5f, 1200f, 1200f), 
						                                                        new MoveXModifier(0.2f, 1200f, 776f, EaseBackOut.getInstance())));
				mScenario_4  .registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.7f, 1200f, 1200f), 
						                                                        new MoveXModifier(0.1f, 1200f, 962f, EaseBackOut.getInstance())){
					@Override
                    protected void onModifierFinished(IEntity pItem) {
                    	super.onModifierFinished(pItem);
                    	mButtonBack   .setVisible(true);
            			mButtonBack   .setIgnoreUpdate(false);
            			mButtonBack   .registerEntityModifier(new MoveYModifier(0.3f, 480f, 386f, EaseBackOut.getInstance()));
            			mLevels       .setVisible(true);	
            			mLevels       .setIgnoreUpdate(false);
            			mLevels       .registerEntityModifier(new ScaleModifier(0.2f, 0f, 1f, EaseBackOut.getInstance()));
            			isAnimated = false;
                    }			                                                                
				});
				
			}else if(mState == MenuState.LEVELS){
				// The chosen logo sits at x 404 while in LEVELS; its slot is looked up here so it
				// can move back.
				Entity zScenario = null;
				float zX = 0f;
				switch(MainActivity._main .getScenario()){
				case 1: zX = 404f; zScenario = mScenario_1; break;
				case 2: zX = 590f; zScenario = mScenario_2; break;
				case 3: zX = 776f; zScenario = mScenario_3; break;
				case 4: zX = 962f; zScenario = mScenario_4; break;
				}
				// It waits 0.5 s and then moves 404 → slot over 0.1 + 0.2·scenario s; for example,
				// scenario 2 takes 0.5 s to reach 590.
				zScenario .registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.5f, zScenario.getX(), zScenario.getX()),  
						                                                    new MoveXModifier((0.1f + (MainActivity._main .getScenario() * 0.2f)), 404, zX, EaseBackInOut.getInstance())));
				// Each other logo is placed at its slot x, held at y 480 for 0.6 + 0.2·scenario s,
				// then rises to 25 in 0.5 s; for scenario 1 that ends at 1.3 s.
				if(zScenario != mScenario_1){
					mScenario_1 .setX(404f);
					mScenario_1 .registerEntityModifier(new SequenceEntityModifier(new MoveModifier((0.6f + (MainActivity._main .getScenario() * 0.2f)), 404, 404, 480, 480),
															                       new MoveYModifier(0.5f, 480f, 25f, EaseBackOut.getInstance())));
				}
				if(zScenario != mScenario_2){
					mScenario_2 .setX(590f);
					mScenario_2 .registerEntityModifier(new SequenceEntityModifier(new MoveModifier((0.6f + (MainActivity._main .getScenario() * 0.2f)), 590, 590, 480, 480),
														                           new MoveYModifier(0.5f, 480f, 25f, EaseBackOut.getInstance())));
				}
				if(zScenario != mScenario_3){
					mScenario_3 .setX(776f);
					// Logos 3 and 4 both clear isAnimated when they finish, so whichever of them
					// is not the chosen logo ends the lock.
					mScenario_3 .registerEntityModifier(new SequenceEntityModifier(new MoveModifier((0.6f + (MainActivity._main .getScenario() * 0.2f)), 776, 776, 480, 480),
						                                                           new MoveYModifier(0.5f, 480f, 25f, EaseBackOut.getInstance())){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							isAnimated = false;
						}						
					});
				}
				if(zScenario != mScenario_4){
					mScenario_4 .setX(962f);
					mScenario_4 .registerEntityModifier(new SequenceEntityModifier(new MoveModifier((0.6f + (MainActivity._main .getScenario() * 0.2f)), 962, 962, 480, 480),
																					new MoveYModifier(0.5f, 480f, 25f, EaseBackOut.getInstance())){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							isAnimated = false;
						}
					});
				}
			}			
		}		
		// Assigned after the branches above, which read the old mState.
		mState = MenuState.SCENARIO;
	}
	
	/**
	 * Hides the scenario row in the way pGoToState needs. Going to MAIN sends the logos to x 1200
	 * and hides the back button and cloud. Going to LEVELS drops the logos to y 480 and keeps the
	 * back button and cloud. Any other target changes nothing.
	 */
	private static void closeScenarioPart(final MenuState pGoToState, final boolean pInstant){
		// The instant LEVELS branch puts every logo at its slot x and y 480; setLevelsPart then
		// lifts the chosen one.
		if(pInstant){
			if(pGoToState == MenuState.MAIN){
				mScenario_1   .setPosition(1200f, 25f);
			    mScenario_2   .setPosition(1200f, 25f);
			    mScenario_3   .setPosition(1200f, 25f);
        		mScenario_4   .setPosition(1200f, 25f);
        		mButtonBack   .setVisible(false);
        		mButtonBack   .setIgnoreUpdate(true);
        		mButtonBack   .setPosition(mButtonBack.getX(), 480f);
        		mLevels       .setVisible(false);	
        		mLevels       .setIgnoreUpdate(true);
        	}else if(pGoToState == MenuState.LEVELS){
			    mScenario_1   .setPosition(404f, 480f);
			    mScenario_2   .setPosition(590f, 480f);
			    mScenario_3   .setPosition(776f, 480f);
        		mScenario_4   .setPosition(962f, 480f);
        		mButtonBack   .setVisible(true);
        		mButtonBack   .setIgnoreUpdate(false);
        		mLevels       .setVisible(true);	
        		mLevels       .setIgnoreUpdate(false);
        	}
		}else{
			// In the animated path the back button and cloud still vanish at once; only the logos
			// slide out, over 0.35 s.
			if(pGoToState == MenuState.MAIN){
				mScenario_1  .registerEntityModifier(new MoveXModifier(0.35f, mScenario_1.getX(), 1200f));				 
				mScenario_2  .registerEntityModifier(new MoveXModifier(0.35f, mScenario_2.getX(), 1200f));				 
				mScenario_3  .registerEntityModifier(new MoveXModifier(0.35f, mScenario_3.getX(), 1200f)); 				
				mScenario_4  .registerEntityModifier(new MoveXModifier(0.35f, mScenario_4.getX(), 1200f));				
				mButtonBack  .setVisible(false);
        		mButtonBack  .setIgnoreUpdate(true);
        		mButtonBack  .setPosition(mButtonBack.getX(), 480f);
        		mLevels      .setVisible(false);	
        		mLevels      .setIgnoreUpdate(true);
        	}else if(pGoToState == MenuState.LEVELS){
        		// All four logos drop, including the chosen one; setLevelsPart clears the chosen
        		// logo's modifiers, so only the others finish the fall.
        		mScenario_1  .registerEntityModifier(new MoveYModifier(0.5f, mScenario_1.getY(), 480f, EaseBackIn.getInstance()));				 
				mScenario_2  .registerEntityModifier(new MoveYModifier(0.5f, mScenario_2.getY(), 480f, EaseBackIn.getInstance()));				 
				mScenario_3  .registerEntityModifier(new MoveYModifier(0.5f, mScenario_3.getY(), 480f, EaseBackIn.getInstance())); 				
				mScenario_4  .registerEntityModifier(new MoveYModifier(0.5f, mScenario_4.getY(), 480f, EaseBackIn.getInstance()));
        	}
		}
	}
	
	/**
	 * Builds the level grid for MainActivity's current scenario and moves that scenario's logo to
	 * x 404. Buttons are created fresh on each call and tracked in buttonsLevel so that
	 * closeLevelsPart can remove them.
	 */
	@SuppressWarnings("static-access")
	private static void setLevelsPart(boolean pInstant){
		// Set at the start rather than the end; nothing below reads the previous value.
		mState = MenuState.LEVELS;
		mButtonBack        .setVisible(true);
		mButtonBack        .setIgnoreUpdate(false);
		mButtonBack        .setY(386f);
		mLevels            .setVisible(true);	
		mLevels            .setIgnoreUpdate(false);
		mLevels            .setScale(1f);
		// Always jumps the camera, because this part is entered only from SCENARIO or by replay,
		// and both already use x 800.
		MainActivity._Camera .setCenterDirect(800, 240f);
		lLevels .setPosition(1200f, 0f);
		
		// Grid origin in lLevels coordinates: 5 buttons per row, 100 px apart, with rows 83 px
		// apart.
		float zX = 629f, 
			  zY =  91f;
		// Only scenarios 1 and 2 choose a button texture here.
		ITiledTextureRegion zButton = null;
		switch(MainActivity._main .getScenario()){
		case 1:  zButton = AllTextures.ButtonShortQuadro_1; break;
		case 2:  zButton = AllTextures.ButtonShortQuadro_2; break;
		}
		for(int i = 0; i < Data .getLevelCount(MainActivity._main .getScenario()); i ++){
			// A new row starts every fifth button; for example, i = 5 resets x to 629 and moves y
			// from 91 to 174.
			if((i != 0) && (i % 5 == 0)){
				zX = 629f; zY += 83f;
			}
			// Copied into a final local so the anonymous button can capture the 1-based level
			// number.
			final int zLevel = i + 1;
			Button ButtonLevel = new Button(zX, zY , zButton){
									
				@Override
				protected void onActionDown() {
					mButtonActual = this;
				}
				
				@Override
				protected void onActionUp() {
					// A stored value of 0 draws a lock below, and a tap on such a button does
					// nothing.
					if(Data .getDataLevel(MainActivity._main .getScenario(), zLevel) != 0){
						MainActivity._main  .Level_Number = zLevel;
						// Same HeadBand rule as the play button, applied to the tapped level.
						if( (zLevel               == 1) && 
							(Data .getDataLevel(MainActivity._main .getScenario(), 1) == 4)){
							goTo(HeadBand .set(eGameState.GAME));
						}
						else{
							goTo(Game .get());						
						}
					}
				}
				
				@Override
		        public boolean	onAreaTouched(final TouchEvent pSceneTouchEvent, 
								float pTouchAreaLocalX,	float pTouchAreaLocalY)
				{
			    	    if(!mPopUp .isOpen()){
			    	    	if(!isAnimated)
			    	    		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			    	    }
			    	    return true;
				}
				};
				ButtonLevel. setScale(k);
			MainMenuScene    . registerTouchArea(ButtonLevel);
			buttonsLevel     . add(ButtonLevel);
			// Star counts fall through: 3 stars also draw the lower ones, every unlocked level gets its number
			switch (Data .getDataLevel(MainActivity._main .getScenario(),zLevel)) {
            // 0 gets a centred lock and no number; the break stops the fall-through.
            case 0: 
            		Sprite Locked = new Sprite(0f, 0f, 
                                              AllTextures.Lock, MainActivity._main .getVertexBufferObjectManager() );
            		   			Locked  .setPosition(ButtonLevel.getWidth()/2 - Locked.getWidth()/2,
                                                     ButtonLevel.getHeight()/2 - Locked.getHeight()/2);
            		   
            		ButtonLevel .attachChild(Locked);
            		Locked  	.setIgnoreUpdate(true);
            break;
            // Three stars also add a white mini star at x 58.4 and then fall through to draw stars
            // 2 and 1 and the number.
            case 3: 
            	Sprite starCookie = new Sprite(58.4f, 57.6f,
                        					   AllTextures.WhiteStarMini, MainActivity._main .getVertexBufferObjectManager() );
            	     starCookie  .setIgnoreUpdate(true);
            	     starCookie  .setScale(1.28f);
            ButtonLevel  .attachChild(starCookie);
                Sprite star_3 = new Sprite(40.8f, 57.6f,
                                           AllTextures.star_regibly, MainActivity._main .getVertexBufferObjectManager() );
                	   star_3   .setIgnoreUpdate(true);
                	   star_3   .setScale(1.28f);
            ButtonLevel .attachChild(star_3);
            	    
            case 2: 
                Sprite star_2 = new Sprite(28.0f, 57.6f,
                                           AllTextures.star_regibly, MainActivity._main .getVertexBufferObjectManager() );
                	   star_2   .setIgnoreUpdate(true);
                	   star_2   .setScale(1.28f);
            ButtonLevel  .attachChild (star_2);
                
            case 1:  	 
                Sprite star_1 = new Sprite(15.2f, 57.6f,
                                           AllTextures.star_regibly, MainActivity._main .getVertexBufferObjectManager() );
                	   star_1   .setIgnoreUpdate(true);
                	   star_1   .setScale(1.28f);
            ButtonLevel  .attachChild(star_1);
                
            // 4 draws only the level number, placed 24 px above centre and coloured per scenario.
            // Values outside 0–4 draw nothing on the button.
            case 4: 
			    Text TextLevels = new Text(0, 0, AllTextures._myFont_20, "" + zLevel,
			                               						 MainActivity._main .getVertexBufferObjectManager());
			        TextLevels  .setScale(kb);
			        TextLevels  .setPosition(ButtonLevel.getWidth()/2  - TextLevels.getWidth()/2, 
					                         ButtonLevel.getHeight()/2 - TextLevels.getHeight()/2 - 24f);
			        switch(MainActivity._main .getScenario()){
			        case 1: TextLevels  .setColor(BROWN); break;
			        case 2: TextLevels  .setColor(new Color(0.4559f, 0.6157f, 0.3490f)); break; 
			        }
			ButtonLevel  .attachChild(TextLevels);
			TextLevels   .setIgnoreUpdate(true);
            break;
    	    default: 
            break;
        }	
			// Every button is attached to lLevels, so moving the layer moves the whole grid.
			lLevels      .attachChild(ButtonLevel);
			zX += 100f;
		}
		
		// Picks the logo that matches the scenario number, 1 to 4.
		ScenarioLogo zScenario = null;
		switch(MainActivity._main .getScenario()){
		case 1: zScenario = mScenario_1; break;
		case 2: zScenario = mScenario_2; break;
		case 3: zScenario = mScenario_3; break;
		case 4: zScenario = mScenario_4; break;
		}
		// The instant path places the logo at once, opens its film button and puts the grid at x
		// 0.
		if(pInstant){
			zScenario .setPosition(404f, 25f);
			zScenario .openFilmButton(true);
			lLevels   .setPosition(0f, lLevels.getY());
		}else{
			// Cancels the drop that closeScenarioPart just registered, so the chosen logo stays at
			// y 25 instead of falling with the others.
			zScenario.clearEntityModifiers();
			final ScenarioLogo zScenarioFinal = zScenario;
			isAnimated = true;
			// Waits 0.5 s and then slides to x 404 over 0.1 + 0.2·(scenario − 1) s; scenario 1
			// takes 0.1 s and scenario 4 takes 0.7 s.
			zScenario .registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.5f, zScenario.getX(), zScenario.getX()),   
                    new MoveXModifier(0.1f + (0.2f * (MainActivity._main .getScenario() - 1)), zScenario.getX(), 404f, EaseBackInOut.getInstance())){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						// The grid slides in only after the logo arrives, from 800 to 0 over 0.5
						// s; taps are re-enabled and the film button opens at that moment.
						lLevels  .registerEntityModifier(new MoveXModifier(0.5f, 800f, 0f, EaseBackInOut.getInstance()));
						isAnimated = false;
						zScenarioFinal .openFilmButton(false);
					}			
			});
		}
		
	}
	
	/**
	 * Hides the grid and sends the chosen logo back toward its slot; only setState calls it, and
	 * the back button leads to SCENARIO.
	 */
	private static void closeLevelsPart(boolean pInstant){
		ScenarioLogo zScenario = null;
		float zX = 0f;
		switch(MainActivity._main .getScenario()){
		case 1: zX = 404f; zScenario = mScenario_1; break;
		case 2: zX = 590f; zScenario = mScenario_2; break;
		case 3: zX = 776f; zScenario = mScenario_3; break;
		case 4: zX = 962f; zScenario = mScenario_4; break;
		}
		// The instant path resets everything at once and puts the logo at y 480, the parked height
		// that the instant SCENARIO-to-LEVELS path also uses.
		if(pInstant){
			mButtonBack  .setVisible(false);
			mButtonBack  .setIgnoreUpdate(true);
			mLevels      .setVisible(false);	
			mLevels      .setIgnoreUpdate(true);
			zScenario    .closeFilmButton(true);
			zScenario    .setPosition(zX, 480f);
			lLevels      .setPosition(1200f, 0f);
			// Unregisters each button before removing it, so a detached button cannot still get
			// touches.
			if(buttonsLevel .size() > 0){
				for(int i = 0; i < buttonsLevel .size(); i ++){
	    			MainMenuScene .unregisterTouchArea(buttonsLevel .get(i));
	    			buttonsLevel  .get(i).remove();
	    		}	    		
	    		buttonsLevel.clear();
	    	}
		}else{
				     
			// Buttons are removed only after the 0.5 s slide to 800 ends, so they stay visible
			// while leaving.
			lLevels      .registerEntityModifier(new MoveXModifier(0.5f, lLevels.getX(), 800f, EaseBackInOut.getInstance()){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					for(int i = 0; i < buttonsLevel .size(); i ++){
			    		MainMenuScene .unregisterTouchArea(buttonsLevel .get(i));
			    		buttonsLevel  .get(i).remove();
			    	}	    		
			    	buttonsLevel.clear();
				}
			});
			// Mirrors the entry timing in setScenarioPart's LEVELS branch: a 0.5 s hold, then 404
			// → slot.
			zScenario    .registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.5f, zScenario.getX(), zScenario.getX()),  
				                                                            new MoveXModifier((0.1f + (MainActivity._main .getScenario() * 0.2f)), 404, zX, EaseBackInOut.getInstance())));
			zScenario    .closeFilmButton(false);
		}
		
		
	}
	
	/**
	 * Main entry point for switching parts. The old part is closed before the new one opens,
	 * because closeScenarioPart needs the target and setScenarioPart reads the old mState. Passing
	 * the current state with pInstant = true replays it, which is how setPreference restores the
	 * view.
	 */
	public static void setState(MenuState pState, boolean pInstant){		
		// The slide sound plays only for animated switches and only when sound is enabled.
		if(MainActivity._main .isSound() && !pInstant) AllTextures.mSlide .play();
		
		if(mState == MenuState.MAIN) closeMainPart(pInstant);
		else if(mState == MenuState.SCENARIO) closeScenarioPart(pState, pInstant);
		else if(mState == MenuState.LEVELS)	closeLevelsPart(pInstant);
		
		if(pState == MenuState.MAIN) setMainPart(pInstant);		
		else if(pState == MenuState.SCENARIO) setScenarioPart(pInstant);
		else if(pState == MenuState.LEVELS) setLevelsPart(pInstant);
		
	}
	
	/**
	 * Stores a state without any visual change; the next setPreference call displays it instantly.
	 */
	public static void setState(MenuState pState){
		mState = pState;
	}
	
	/**
	 * Starts leaving the menu: it fades the menu theme out if it is playing and passes pScene to
	 * the light transition. isAnimated stays true afterwards, so buttons and further goTo calls
	 * are ignored until setPreference clears it.
	 */
	public static void goTo(Scene pScene){
		if(!isAnimated){
			isAnimated = true;
			if(AllTextures .mMenuTheme .isPlaying()) 
				FadeOutMusicHandler .register(AllTextures .mMenuTheme);
			mFieldLightG.setLight(0.6f, 1f, pScene);
		}
	}
	
	/**
	 * Tears down the scene graph built by load. Touch areas and the fuzz timer are dropped first,
	 * so nothing reacts while entities detach.
	 */
	public static void unload(){
		MainMenuScene .clearTouchAreas();		
		MainActivity._main. getEngine().unregisterUpdateHandler(mFuzzTimer);
		// Children are collected into a list before any detaching, because detaching while walking
		// getChildByIndex would shift the indices.
		ArrayList<IEntity> zAllObjects = new ArrayList<IEntity>();
		int i;
		for(i = 0; i < lMenu      .getChildCount(); i ++) zAllObjects .add(lMenu      .getChildByIndex(i));
		for(i = 0; i < lScenario  .getChildCount(); i ++) zAllObjects .add(lScenario  .getChildByIndex(i));
		for(i = 0; i < lLevels    .getChildCount(); i ++) zAllObjects .add(lLevels    .getChildByIndex(i));
		for(i = 0; i < mPopUp     .getChildCount(); i ++) zAllObjects .add(mPopUp     .getChildByIndex(i));
		// Each collected entity loses its own children and then detaches from its layer.
		for(i = 0; i < zAllObjects.size(); i ++){zAllObjects .get(i)   .detachChildren(); zAllObjects.get(i).detachSelf();}
		zAllObjects .clear();
        mFieldLightG .remove();
        mBackground  .remove();
		mButtonBack  .remove();
		mLevels       = null;
		mButtonBack   = null;
		mButtonActual = null;
		mScenario_1   = null;
		mScenario_2   = null;
		mScenario_3   = null;   
		mScenario_4   = null;
		lMenu         = null;
		lScenario     = null;
		lLevels       = null;
		mPopUp        = null;
		// Finally removes the background, the layers, the light and the rest from the scene
		// itself.
		MainMenuScene .detachChildren();
	}
	
	/**
	 * Back-key handler: it closes the pop-up if open, and otherwise opens content block 1 with
	 * animation.
	 */
	public static void onBackClick(){
		if(mPopUp .isOpen()){
			mPopUp .close(true);
		}else{
			mPopUp  .open(1, true);
		}
	}
	 
	/**
	 * Returns the scene created by init; it is null before init runs.
	 */
	public static Scene get(){
		return MainMenuScene;
	}
	
	/**
	 * Relies on load having created mPopUp and on unload not having cleared it yet.
	 */
	public static boolean getPopUpState(){
		return mPopUp .isOpen();
	}
	
	/**
	 * Writes value 4 for level 1 of scenario 1 if it is still 0, so that level is never drawn
	 * locked. Level 1 of scenario 2 gets the same when the total star count exceeds 39 (40 or
	 * more).
	 */
	private static void refresh(){
		if(Data .getDataLevel(1, 1) == 0)
			Data.setDataLevel(1, 1, 4);
		// sumStars() with no argument covers every scenario, whereas setPreference sums scenarios
		// 1 and 2 separately.
		if(Data .sumStars() > 39 ){
			if(Data .getDataLevel(2, 1) == 0)
				Data.setDataLevel(2, 1, 4);
		}		
	}
	
	/**
	 * Runs each time the scene is shown. It sets the camera bounds, clears isAnimated (which goTo
	 * leaves set), rebuilds the stored part instantly, starts the music and lights, and checks two
	 * achievements.
	 */
	public static void setPreference(){
		MainActivity._Camera .setBoundsEnabled(true);
		MainActivity._Camera .setBounds(0f, 0f, 1200f, 480f);		
		isAnimated = false;
		// Shifts lMenu to −400 first; if the stored state is MAIN, setMainPart then resets it to
		// 0, and otherwise the menu stays off to the left.
		closeMainPart(true);				
		// Passes the current state as the target, so closeScenarioPart gets SCENARIO and changes
		// nothing, while closeLevelsPart clears any stale grid before setLevelsPart rebuilds it.
		setState(mState, true);
		MainActivity._main .setState(eGameState.MAIN_MENU);		
		if(MainActivity._main .isMusic())
			FadeInMusicHandler .register(AllTextures .mMenuTheme);
    	mFieldLightG.setLight(0f, 1f);
    	mFieldLightG.setNeutral(1f);
    	// Posted to the update thread, where the connection check may turn on the background's
    	// Play Games element.
    	MainActivity._main .runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				if(MainActivity._main .isConnected()){
					setPlayGamesAvailable(true);
				}
			}
		});
 		// Scenario 2 level 20 must hold a star value, meaning neither 0 nor 4.
 		if((Data .getDataLevel(2, 20) != 0) && (Data .getDataLevel(2, 20) != 4)){
 			AchievementsManager .unlockAchievement(Utils .text(R .string.achievement_ready_for_adventure));
 			// The second achievement also needs the star totals of scenarios 1 and 2 to add up to
 			// exactly 120.
 			if((Data .sumStars(1) + Data .sumStars(2)) == 120)
 				AchievementsManager .unlockAchievement(Utils .text(R .string.achievement_ready_for_anything));
 		}    	
	}
	
	/**
	 * Gives other classes the same test the buttons use: the pop-up is closed and no transition or
	 * scene switch is running.
	 */
	public static boolean isClickable(){
		return !mPopUp .isOpen() && !isAnimated;
	}
	
	public static MenuState getState(){
		return mState;
	}
	
	/**
	 * Lets other buttons record themselves, so the scene's touch handler resets them.
	 */
	public static void setButtonActual(Button pButton){
		mButtonActual = pButton;
	}
	
	/**
	 * Forwards to the background, which load creates; it must not be called after unload.
	 */
	public static void setPlayGamesAvailable(boolean pAvailable){
		mBackground .setPlayGamesAvailable(pAvailable);
	}
}
