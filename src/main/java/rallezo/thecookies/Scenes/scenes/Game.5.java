package rallezo.thecookies.Scenes.scenes;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AchievementsManager;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;

/**
 * Holds the level layouts as static builders, plus the timer value chosen by the current level.
 */
public class Game implements Constants {

    /**
     * This is shared static state that the level cases overwrite: 0 for levels 1 and 2, 1 for
     * levels 3 to 17, and 1.5 from level 18 on. Case 21 and the default case never assign it, so
     * the previous level's value stays.
     */
    public static float mTimerMax;

    /**
     * Builds the objects of the first scenario's level read from MainActivity._main. Each case
     * sets mTimerMax first, then cookies, gates and stars. Some cases also add tips, platforms,
     * key platforms or a rune.
     */
    private static void onCreateFirstScenarioLevelObjects() {
        // Levels 1 to 20 are built here and level 21 switches to scenario 2. Any other number
        // creates nothing and changes no state.
        switch (MainActivity._main.getLevel()) {
            case 1:
                // mTimerMax must be set in every level case, because the static field otherwise
                // keeps the previous level's value. createTips is called only in levels 1, 2, 3,
                // 4, 6 and 12.
                mTimerMax = 0; createTips();
                // A cookie's start point picks the side whose gate ranges match it: x 13 goes with
                // side 1, x 654 with side 3, y 394 with side 0 and y 13 with side 2. A side with
                // no cookie entering it gets null.
                CookieMaker(1, 13, 205, V2(7.0f, 0));
                GateAndWallOneSideMaker(0, null);
                // Gate ranges are start/end pairs, so arrays always have an even length. For
                // straight-moving cookies the range starts 4 below the cookie's coordinate and
                // usually spans 81. Here the cookie at y 205 gives 201 to 282.
                GateAndWallOneSideMaker(1, new Float[]{201f, 282f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                // Each star's velocity points from the first point toward the second. Here 185 to
                // 270 goes with a positive y speed and the next call, 270 to 185, with a negative
                // one. Every level here adds exactly three stars.
                StarsMaker(465, 185, 465, 270, V2(0, 1.25f));
                StarsMaker(550, 270, 550, 185, V2(0, -1));
                StarsMaker(635, 185, 635, 270, V2(0, 0.75f));
                // Rune numbers 1 to 4 each appear once, in levels 1, 5, 13 and 17.
                createRune(80, 90, 1);
                break;
            case 2:
                mTimerMax = 0; createTips();
                CookieMaker(1, 13, 200, V2(7.0f, 0));
                CookieMaker(1,654f, 280f, V2(-7f, 0));
                GateAndWallOneSideMaker(0, null);
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{276f, 357f});
                StarsMaker(150, 180, 150, 330, V2(0, 1.25f));
                StarsMaker(530, 330, 530, 180, V2(0, -1.25f));
                StarsMaker(280, 255, 400, 255, V2(0.5f, 0));
                break;
            case 3:
                mTimerMax = 1; createTips();
                CookieMaker(1, 13, 200, V2(7.0f, 0));
                CookieMaker(1, 240, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{236f, 317f});
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(200, 145, 320, 145, V2(1, 0));
                StarsMaker(550, 155, 550, 300, V2(0, 1.5f));
                StarsMaker(635, 270, 635, 185, V2(0, -0.75f));
                break;
            case 4:
                mTimerMax = 1; createTips();
                CookieMaker(1, 13, 200, V2(8, 0));
                CookieMaker(1, 220, 394, V2(0f, -7));
                CookieMaker(1, 370, 394, V2(0, -7));
                GateAndWallOneSideMaker(0, new Float[]{216f, 297f, 366f, 447f});
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(240, 310, 390, 310, V2(1.25f, 0));
                StarsMaker(390, 60, 240, 60, V2(-1.25f, 0));
                StarsMaker(550, 185, 550, 270, V2(0, 0.75f));
                break;
            case 5:
                mTimerMax = 1;
                CookieMaker(1, 13, 80, V2(7, 0));
                CookieMaker(1,13, 280, V2(7, 0));
                CookieMaker(1,130, 394f, V2(0f, -7));
                CookieMaker(1,330, 394f, V2(0f, -7));
                // Two cookies entering on the same side need two pairs in one array. The cookies
                // at x 130 and 330 give 126 to 207 and 326 to 407.
                GateAndWallOneSideMaker(0, new Float[]{126f, 207f, 326f, 407f});
                GateAndWallOneSideMaker(1, new Float[]{76f, 157f, 276f, 357f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(125, 190, 397, 190, V2(1.25f, 0));
                StarsMaker(570, 56, 570, 137, V2(0, 1));
                StarsMaker(570, 256, 570, 337, V2(0, 1));
                createRune(555, 330, 2);
                break;
            case 6:
                // This runs every time level 6 is set up, not only the first time it is reached.
                AchievementsManager.unlockAchievement(Utils.text(R.string.achievement_good_start));
                mTimerMax = 1; createTips();
                // The angle follows the endpoints: 0 when they share y, 90 when they share x. It
                // is 45 when x and y change with the same sign and 135 when the signs differ. The
                // velocity signs follow the same direction from the first point to the second.
                PlatformMovingMaker(256, 180, 356, 180, 0, 0.9f, V2(3f, 0), 2.2f);
                PlatformMovingMaker(405, 236, 405, 336, 90, 0.9f, V2(0, 3f), 2.2f);
                CookieMaker(1,13, 200, V2(8, 0));
                CookieMaker(1,320, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{316f, 397f});
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(550, 280, 550, 175, V2(0, -1));
                StarsMaker(635, 185, 635, 270, V2(0, 0.75f));
                StarsMaker(242, 300, 324, 300, V2(1.6f, 0));
                break;
            case 7:
                mTimerMax = 1;
                PlatformMovingMaker(465, 116, 465, 316, 90, 0.9f, V2(0, 3f), 1.65f);
                CookieMaker(1, 13, 80, V2(7, 0));
                CookieMaker(1, 13, 280, V2(7, 0));
                CookieMaker(1, 130, 394, V2(0f, -7));
                CookieMaker(1, 330, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{126f, 207f, 326f, 407f});
                GateAndWallOneSideMaker(1, new Float[]{76f, 157f, 276f, 357f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);

                StarsMaker(335, 305, 355, 285, V2(0.5f, -0.5f));
                StarsMaker(600, 290, 600, 120, V2(0, -2.83f));
                StarsMaker(335, 105, 355, 85, V2(0.5f, -0.5f));
                break;
            case 8:
                mTimerMax = 1;
                PlatformMovingMaker(355, 116, 355, 356, 90, 0, V2(0, 3.5f), 1);
                PlatformMovingMaker(385, 356, 385, 116, 90, 0, V2(0, -3.5f), 1);
                CookieMaker(1, 13, 80, V2(8, 0));
                CookieMaker(1, 13, 200, V2(8, 0));
                CookieMaker(1, 13, 320, V2(8, 0));
                GateAndWallOneSideMaker(0, null);
                // Three cookies at y 80, 200 and 320 on side 1 need three pairs: 76 to 157, 196 to
                // 277 and 316 to 397.
                GateAndWallOneSideMaker(1, new Float[]{76f, 157f, 196f, 277f, 316f, 397f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(520, 30, 520, 116, V2(0, 2));
                StarsMaker(520, 410, 520, 324, V2(0, -2));
                StarsMaker(200, 100, 200, 332, V2(0, 1));
                break;
            case 9:
                mTimerMax = 1;
                PlatformMovingMaker(270, 455, 470, 455, 0, 0, V2(2.75f, 0), 0.5f);
                CookieMaker(1, 334, 13, V2(0f, 7));
                CookieMaker(1, 58, 394, V2(7, -7));
                CookieMaker(1, 599, 394, V2(-7, -7));
                // The diagonal cookies from x 58 and 599 use 120-wide ranges that do not start 4
                // below the cookie's x. The 4/81 pattern holds only for straight-moving cookies.
                GateAndWallOneSideMaker(0, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{330f, 411f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(450, 90, 450, 320, V2(0, 2.48f));
                StarsMaker(250, 320, 250, 90, V2(0, -2.48f));
                StarsMaker(250, 400, 450, 400, V2(1.57f, 0));
                break;
            case 10:
                mTimerMax = 1;
                PlatformMovingMaker(320, 240, 420, 240, 0, 0.8f, V2(3f, 0), 0.5f);
                CookieMaker(1, 13, 268, V2(8, 0));
                CookieMaker(1, 284, 13, V2(0f, 7));
                CookieMaker(1, 384, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{380f, 461f});
                GateAndWallOneSideMaker(1, new Float[]{264f, 345f});
                GateAndWallOneSideMaker(2, new Float[]{280f, 361f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(550, 180, 550, 380, V2(0, 2));
                StarsMaker(300, 170, 400, 170, V2(1.5f, 0));
                StarsMaker(400, 346, 300, 346, V2(-3f, 0));
                break;
            case 11:
                mTimerMax = 1;
                // Four diagonals
                PlatformMovingMaker(220, 390, 320, 290, 135, 0.8f, V2(3, -3), 1.5f);
                PlatformMovingMaker(520, 90, 420, 190, 135, 0.8f, V2(-1.5f, 1.5f), 3);
                PlatformMovingMaker(220, 90, 320, 190, 45, 0.8f, V2(3, 3), 1.5f);
                PlatformMovingMaker(520, 390, 420, 290, 45, 0.8f, V2(-1.5f, -1.5f), 3);
                CookieMaker(1, 58, 13, V2(7, 7));
                CookieMaker(1, 599, 13, V2(-7, 7));
                CookieMaker(1, 58, 394, V2(7, -7));
                CookieMaker(1, 599, 394, V2(-7, -7));
                GateAndWallOneSideMaker(0, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(351, 222, 250, 120, V2(0, 0));
                StarsMaker(490, 405, 200, 405, V2(-1.4f, 0));
                StarsMaker(200, 35, 490, 35, V2(1.4f, 0));
                break;
            case 12:
                mTimerMax = 1; createTips();
                // The argument after the velocity is 0 for a level's first key platform and 1 for
                // its second, as in levels 15, 16, 17 and 20.
                PlatformAndKeyColorMaker(321, 20, 422, 20, 0, 0, V2(8, 0),0, 420, 150);
                PlatformMovingMaker(20, 290, 20, 400, 90, 0, V2(0, 4f), 0.963f);
                CookieMaker(1, 13, 140, V2(8, 0));
                CookieMaker(1, 285, 394, V2(0f, -6));
                CookieMaker(1,654, 250, V2(-8, 0));
                GateAndWallOneSideMaker(0, new Float[]{281f, 362f});
                GateAndWallOneSideMaker(1, new Float[]{136f, 217f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{246f, 337f});
                StarsMaker(290, 260, 382, 260, V2(1, 0));
                StarsMaker(185, 260, 185, 160, V2(0, -1.6f));
                StarsMaker(500, 160, 500, 260, V2(0, 1.6f));
                break;
            case 13:
                mTimerMax = 1;
                PlatformAndKeyColorMaker(330,20,228,20, 0, 0, V2(-8,0), 0, 304,150);
                PlatformMovingMaker(230,115,332,115, 0, 0, V2(4,0), 2.5f);
                PlatformMovingMaker(20,135,20,358, 90, 0, V2(0,4), 4.78f);
                CookieMaker(1,194,394, V2(0, -8.0f));
                CookieMaker(1,294,394, V2(0, -8.0f));
                CookieMaker(1,654,210, V2(-8, 0));
                GateAndWallOneSideMaker(0, new Float[]{191f, 272f, 291f, 372f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{206f, 287f});
                StarsMaker(383, 50, 160, 50, V2(-2.11f, 0));
                StarsMaker(345, 330, 456, 219, V2(1.05f, -1.05f));
                StarsMaker(89, 219, 200, 330, V2(1.05f, 1.05f));
                createRune(555, 90, 3);
                break;
            case 14:
                mTimerMax = 1;
                PlatformMovingMaker(320, 240, 220, 240, 0, 0.8f, V2(-4f, 0), 1);
                PlatformMovingMaker(370, 90, 370, 190, 90, 0.8f, V2(0, 4f), 1);
                PlatformMovingMaker(370, 390, 370, 290, 90, 0.8f, V2(0, -4f), 1);
                PlatformMovingMaker(420, 240, 520, 240, 0, 0.8f, V2(4f, 0), 1);
                PlatformAndKeyColorMaker(570, 90, 570, 190, 90, 0.8f, V2(0, 8), 0, 145, 264);
                CookieMaker(1, 384, 13, V2(0, 8));
                CookieMaker(1, 13, 154, V2(8, 0));
                CookieMaker(1, 654, 254, V2(-8, 0));
                CookieMaker(1, 284, 394, V2(0f, -8));
                GateAndWallOneSideMaker(0, new Float[]{280f, 361f});
                GateAndWallOneSideMaker(1, new Float[]{150f, 231f});
                GateAndWallOneSideMaker(2, new Float[]{380f, 461f});
                GateAndWallOneSideMaker(3, new Float[]{250f, 331f});
                StarsMaker(485, 50, 485, 170, V2(0, 0.7f));
                StarsMaker(400, 355, 520, 355, V2(1.4f, 0));
                StarsMaker(75, 290, 75, 370, V2(0, 1.4f));
                break;
            case 15:
                mTimerMax = 1;

                PlatformAndKeyColorMaker(236,460,136,460, 0, 0.9f, V2(-8, 0),0, 577,23);
                PlatformAndKeyColorMaker(720,236,720,136, 90, 0.9f, V2(0, -8f),1, 23,317);
                PlatformMovingMaker(330,137,330,240, 90, 0.9f, V2(0, 5), 1f);
                PlatformMovingMaker(410,343,410,240, 90, 0.9f, V2(0, -5), 2.415f);
                CookieMaker(1,13, 100, V2(8, 0));
                CookieMaker(1,100, 13, V2(0f, 8));
                CookieMaker(1,654,307, V2(-8, 0));
                CookieMaker(1,567,394, V2(0, -8));

                GateAndWallOneSideMaker(0, new Float[]{563f, 644f});
                GateAndWallOneSideMaker(1, new Float[]{96f, 177f});
                GateAndWallOneSideMaker(2, new Float[]{96f, 177f});
                GateAndWallOneSideMaker(3, new Float[]{303f, 384f});
                StarsMaker(130, 215, 215, 130, V2(0.7f, -0.7f));
                StarsMaker(572, 227, 487, 312, V2(-0.7f, 0.7f));
                StarsMaker(352, 110, 352, 332, V2(0, 1.4f));
                break;

            case 16:
                mTimerMax = 1;
                // Two diagonals
                PlatformMovingMaker(160,220,260,120, 135, 0.9f, V2(4, -4f), 1.6f);
                PlatformMovingMaker(580,260,480,360, 135, 0.9f, V2(-4, 4f), 1.6f);
                // Two diagonals
                PlatformAndKeyColorMaker(400,360,480,440, 45, 0.6f, V2(6, 6f), 0, 510,189);
                PlatformAndKeyColorMaker(260,40,340,120, 45, 0.6f, V2(6, 6f), 1, 460,139);
                CookieMaker(1,13,204, V2(6, -6));
                CookieMaker(1,334,13, V2(6, 6f));
                CookieMaker(1,654,204, V2(-6, 6));
                CookieMaker(1,334,394, V2(-6, -6));
                GateAndWallOneSideMaker(0, new Float[]{220f, 340f});
                GateAndWallOneSideMaker(1, new Float[]{340f, 470f});
                GateAndWallOneSideMaker(2, new Float[]{400f, 520f});
                GateAndWallOneSideMaker(3, new Float[]{10f, 130f});
                StarsMaker(635, 403, 590, 358, V2(-1.12f, -1.12f));
                StarsMaker(122, 86, 77, 41, V2(-1.12f, -1.12f));
                StarsMaker(200, 330, 300, 230, V2(0.83f, -0.83f));
                break;
            case 17:
                mTimerMax = 1;
                PlatformAndKeyColorMaker(181, 20, 283, 20, 0, 0, V2(8,0),0, 432,404);
                PlatformAndKeyColorMaker(720, 125, 720, 222, 90, 0, V2(0,8f),1, 255,170);
                PlatformMovingMaker(281,240,465,240, 0, 0, V2(4, 0), 1.25f);
                CookieMaker(1,13, 86, V2(8, 0));
                CookieMaker(1,145, 394, V2(0f, -8));
                CookieMaker(1,654, 321, V2(-8, 0));
                CookieMaker(1, 422, 13, V2(0f, 8));

                CookieMaker(1,245, 394, V2(0f, -8));
                GateAndWallOneSideMaker(0, new Float[]{141f, 222f, 241f, 322f});
                GateAndWallOneSideMaker(1, new Float[]{82f, 163f});
                GateAndWallOneSideMaker(2, new Float[]{418f, 499f});
                GateAndWallOneSideMaker(3, new Float[]{317f, 398f});
                StarsMaker(110, 40, 330, 40, V2(2.6f, 0));
                StarsMaker(550, 125, 550, 325, V2(0, 1.2f));
                StarsMaker(110, 275, 330, 275, V2(2.6f, 0));
                createRune(80, 330, 4);
                break;
            case 18:
                // From level 18 on, the timer value rises to 1.5.
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(583,145,683,45, 135, 0.75f, V2(4,-4f),0, 380,215);
                PlatformMovingMaker(583,335,683,435, 45, 0.75f, V2(2.5f,2.5f), 1f);
                CookieMaker(1,13,204, V2(8, 0));
                CookieMaker(1,654,204, V2(-6, -6f));
                CookieMaker(1,460,13, V2(0f, 7));
                CookieMaker(1,460,394, V2(6f, -6f));
                GateAndWallOneSideMaker(0, new Float[]{400f, 537f});
                GateAndWallOneSideMaker(1, new Float[]{144f, 281f});
                GateAndWallOneSideMaker(2, new Float[]{456f, 537f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(160, 90, 160, 340, V2(0, 2.08f));
                StarsMaker(275, 340, 275, 90, V2(0, -1.04f));
                StarsMaker(628, 130, 448, 310, V2(-1.125f, 1.125f));
                break;
            case 19:
                mTimerMax = 1.5f;
                PlatformMovingMaker(220,230,420,230, 0, 0, V2(4.5f,0), 1);
                PlatformMovingMaker(520,250,320,250, 0, 0, V2(-4.5f,0), 1);
                PlatformAndKeyColorMaker(420,210,320,210, 0, 0, V2(-8,0),0, 395,260);
                CookieMaker(1,185,394, V2(0, -8f));
                CookieMaker(1,285,13, V2(0, 8f));
                CookieMaker(1, 385,394, V2(0f, -8f));
                CookieMaker(1,485,13, V2(0f, 8f));
                GateAndWallOneSideMaker(0, new Float[]{181f, 262f, 381f, 462f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{281f, 362f, 481f, 562f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(485, 340, 215, 340, V2(-2.14f, 0));
                StarsMaker(215, 265, 315, 265, V2(1.79f, 0));
                StarsMaker(485, 125, 385, 125, V2(-1.79f, 0));
                break;
            case 20:
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(324,119,244,199, 135, 0.8f, V2(-4, 4f), 0, 340,295);
                PlatformAndKeyColorMaker(404,279,324,199, 45, 0.8f, V2(-4, -4f), 1, 340,134);
                PlatformMovingMaker(244,280,324,360, 45, 0.8f, V2(4, 4f), 1f);
                PlatformMovingMaker(405,360,485,280, 135, 0.8f, V2(4, -4f), 1f);
                CookieMaker(1,58,13, V2(7, 7f));
                CookieMaker(1,599, 13, V2(-7, 7f));
                CookieMaker(1,58, 394, V2(7, -7f));
                CookieMaker(1,599, 394, V2(-7, -7f));
                GateAndWallOneSideMaker(0, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(80, 240, 260, 420, V2(0.75f, 0.75f));
                StarsMaker(620, 240, 440, 420, V2(-1.5f, 1.5f));
                StarsMaker(160, 35, 415, 35, V2(1.06f, 0));
                break;
            case 21: // move on to the second scenario
                // The stored value for scenario 2 level 1 is written only while it is 0, so an
                // existing non-zero value is never overwritten.
                if (Data.getDataLevel(2, 1) == 0) {
                    Data.setDataLevel(2, 1, 4);
                }
                // Scenario and level change before goTo, so code that runs after the switch reads
                // scenario 2 level 1. This case builds no objects of its own.
                MainActivity._main.setScenario(2); MainActivity._main.setLevel(1);
                goTo(HeadBand.set(eGameState.GAME));
                break;
            default:
                break;
        }
    }

}
