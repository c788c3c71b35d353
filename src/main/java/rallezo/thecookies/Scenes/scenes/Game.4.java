package rallezo.thecookies.Scenes.scenes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;

import java.util.ArrayList;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.Cookies.CookiePart;
import rallezo.thecookies.entity.Sprites.Hand;
import rallezo.thecookies.entity.Sprites.Star;
import rallezo.thecookies.entity.Sprites.effects.SalutOfStars;
import rallezo.thecookies.entity.Sprites.fields.FieldGame;
import rallezo.thecookies.entity.Sprites.fields.FieldSide;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eItem;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;

/**
 * All scene state is static, so only one game scene can be active at a time, and each field is
 * shared by every method here.
 */
public class Game implements Constants {

	//
	// Layers
	public static Entity LAYER_OBJECTS;
	public static Entity LAYER_STARS_AND_FINAL; // звезды и финал
	public static Entity LAYER_TUTORIAL; // туги и обучение
	
	//
	// Поле игровое и поля 
	public static FieldGame mFieldGame;
	public static FieldSide mFieldSides;
	/**
	 * This flag is set outside this file and read and cleared in applyScenarioTexturesChanges.
	 */
	public static boolean mLevelTransition;
	
	//
	// TUTORIAL
	// ссылки на элемент сцены, который вызван туториалом
	private static ArrayList<Entity> mTutorial;
	
	
	
	// ************************************************************************************************** //
	// TUTORIAL
	// ************************************************************************************************** //
	//
	private static void createTips() {
		Sprite symbol_Attention;
		Hand mHand;
		Text mPlayInfoText, mPlayInfoText2;
		// The switch picks scenario first, then level. Any pair without a case creates no tips and
		// leaves mTutorial unchanged.
		switch (MainActivity._main.getScenario()) {
		case 1:
			switch (MainActivity._main.getLevel()) {
			case 1:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				// The sprite is created at x 0, then moved so its centre sits on x 400. For
				// example, a width of 100 puts it at 350.
				symbol_Attention.setX(400 - symbol_Attention.getWidth()/2);
				// Every tutorial entity goes into mTutorial as well as onto the layer, so later
				// code can reach the exact entities this level created.
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_1_2), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				// Scaling happens after centring, so the x offset is based on the unscaled width.
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				mPlayInfoText = new Text(291, 346, AllTextures._myFont_20, Utils.text(R.string.Tip_1_1_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				
				mHand = new Hand(370, 250);
				// The hand repeats a double click three times. Level 2 uses hold and level 3 uses
				// a single click, each with the same count.
				mHand.doubleClick(3);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				break;
			case 2:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(400 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_2_3), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				
				mHand = new Hand(370, 300);
				mHand.hold(3);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				break;
			case 3:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(400 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_2_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				mPlayInfoText2 = new Text(291, 280, AllTextures._myFont_20, Utils.text(R.string.Tip_1_2_2), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText2.setX(400 - mPlayInfoText2.getWidth()/2);
				mPlayInfoText2.setScale(0.75f);
				mPlayInfoText2.setColor(BROWN_DARK);
				mPlayInfoText2.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText2);
				LAYER_TUTORIAL.attachChild(mPlayInfoText2);
				
				mHand = new Hand(35, 260);
				mHand.oneClick(3);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				
				// подсказка создается скрытой
				symbol_Attention.setAlpha(0f);
				mPlayInfoText.setAlpha(0f);
				mPlayInfoText2.setAlpha(0f);
				mHand.setVisible(false);
				mHand.setIgnoreUpdate(true);
				break;
			case 4:
				symbol_Attention = new Sprite(0, 156, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(333 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(0, 189, AllTextures._myFont_20, Utils.text(R.string.Tip_1_3_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(333 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			case 6:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(363 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_6_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(363 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			case 12:
				symbol_Attention = new Sprite(0, 54, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(323 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 80, AllTextures._myFont_20, Utils.text(R.string.Tip_1_12_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(323 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			}
			break;
		case 2:
			switch (MainActivity._main.getLevel()) {
			case 1:
				symbol_Attention = new Sprite(0, 24, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(370 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 40, AllTextures._myFont_20, Utils.text(R.string.Tip_2_1_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(370 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			case 13:
				mPlayInfoText = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.Tip_2_13_1), MainActivity._main.getVertexBufferObjectManager());
				// This text is centred on both axes at 370, 275, so its initial position of 0, 0
				// is replaced.
				mPlayInfoText.setPosition(370 - mPlayInfoText.getWidth()/2, 275 - mPlayInfoText.getHeight()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				
				mHand = new Hand(156, 293);
				mHand.oneClick(4);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				break;
			}
			break;
		}
	}

	
	
	// ************************************************************************************************** //
	// звезды и финал
	// ************************************************************************************************** //
	//
	private static void createScenarioTextures() {
		Sprite finishSprite;
		// заново вызвать отрисовку поля, если пакет не совпадает
		if (mFieldGame.getScenario() != MainActivity._main.Pack_Number) {
			mFieldGame.setFieldGame(MainActivity._main.Pack_Number);
			mFieldSides.setFieldSides(MainActivity._main.Pack_Number);
		}
		
		// Stars and finish markers exist only for scenarios 1 and 2. Any other scenario leaves
		// this layer empty.
		switch (MainActivity._main.getScenario()) {
		case 1:	// звезды в виде вращающихся мидальонов,
					// artifact
			{
				finishSprite = new Sprite(0, 0, AllTextures.ShadowedStar, MainActivity._main.getVertexBufferObjectManager());
				finishSprite.setPosition(227 - finishSprite.getWidth()/2, 199 - finishSprite.getHeight()/2);
				// Each star turns 360 degrees every 50 seconds, and the loop repeats the turn with
				// no end.
				finishSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(50, 0, 360)));
				finishSprite.setAlpha(0.5f);
				finishSprite.setScale(0.3f);
				LAYER_STARS_AND_FINAL.attachChild(finishSprite);
				finishSprite = new Sprite(0, 0, AllTextures.ShadowedStar, MainActivity._main.getVertexBufferObjectManager());
				finishSprite.setPosition(534 - finishSprite.getWidth()/2, 310 - finishSprite.getHeight()/2);
				finishSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(50, 0, 360)));
				finishSprite.setAlpha(0.5f);
				finishSprite.setScale(0.3f);
				LAYER_STARS_AND_FINAL.attachChild(finishSprite);
				
				// The developer artifact is added only after that item has been bought. Its
				// position is fixed and does not depend on its size.
				if (eItem.DEVELOPER.isBought()) {
					finishSprite = new Sprite(729, 171, AllTextures.artifact_Devloper, MainActivity._main.getVertexBufferObjectManager());
					LAYER_STARS_AND_FINAL.attachChild(finishSprite);	
				}
			}
			break;
		case 2:
			{
				finishSprite = new Sprite(0, 0, AllTextures.ShadowedStar, MainActivity._main.getVertexBufferObjectManager());
				finishSprite.setPosition(370 - finishSprite.getWidth()/2, 240 - finishSprite.getHeight()/2);
				finishSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(50, 0, 360)));
				finishSprite.setScale(1.6f);
				LAYER_STARS_AND_FINAL.attachChild(finishSprite);	
				
				if (eItem.DEVELOPER.isBought()) {
					finishSprite = new Sprite(729, 171, AllTextures.artifact_Devloper, MainActivity._main.getVertexBufferObjectManager());
					LAYER_STARS_AND_FINAL.attachChild(finishSprite);	
				}
			}
		break;
		}
	}
	
	
	
	// ************************************************************************************************** //
	// Changes of textures on switching
	// ************************************************************************************************** //
	//
	private static void applyScenarioTexturesChanges() {
		// Only scenario 3 changes textures when levels switch, and every other scenario leaves the
		// fields as they are.
		switch (MainActivity._main.getScenario()) {
		case 3:
			// Both fields receive the inverse of mLevelTransition, so a level transition reaches
			// goDark as false.
			mFieldGame.goDark(!mLevelTransition);
			mFieldSides.goDark(true, true, !mLevelTransition);
			// The flag is cleared after one use, so only the first call after a transition passes
			// false to goDark; every later call passes true until the flag is set again.
			mLevelTransition = false;
			// The dragon shows only from level 12 onward in scenario 3 and is hidden for levels 1
			// to 11.
			if (MainActivity._main.getLevel() < 12) mFieldSides.getDragon().setVisible(false);
			else mFieldSides.getDragon().setVisible(true);
			break;
		}
	}

	
	
	
	// ************************************************************************************************** //
	// подготовка спецэфектов
	// ************************************************************************************************** //
	//
	// создание кусочков печеньки в точке контакта
	private static void CreateCookieParts(Contact contact) {
		// Only the first manifold point is used, and it is converted from Box2D meters to scene
		// pixels before the parts are placed.
		Vector2[] par = contact.getWorldManifold().getPoints();
		CookiePart.createSeveral(
				metersToPixels(par[0].x), metersToPixels(par[0].y), LAYER_OBJECTS);
	}
	private static void CreateStarSalut(Star star) {
		SalutOfStars starsalut = SalutOfStars.create(star);
		// The star effect goes on the object layer, not on the stars-and-final layer.
		LAYER_OBJECTS.attachChild(starsalut);
	}
	
	
}
