package rallezo.thecookies.Scenes.scenes;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.Constants;

/**
 * Every level is written as literal coordinates in the switch below, one case per level, so
 * changing a level means editing its case.
 */
public class Game implements Constants {
    /**
     * Set by every case from 1 to 20: 1 for levels 1 to 4 and 1.5 for levels 5 to 20. Case 21 and
     * the default branch never assign it, so it keeps whatever the last built level set. Being
     * public and static, one value is shared by every reader of this class.
     */
    public static float mTimerMax;

    // Builds the platforms, cookies, gates, stars and runes of the current level.
    private static void onCreateSecondScenarioLevelObjects() {

        // Levels 1 to 20 build a layout, 21 leaves for the level menu, and any other value,
        // including 0 or anything above 21, falls to default and builds nothing. A new level needs
        // its own case before the one that returns to the menu.
        switch (MainActivity._main.getLevel()) {
            case 1: {
                // Each level case assigns mTimerMax before making any object, so no level inherits
                // the previous level's value.
                mTimerMax = 1;
                // Only levels 1 and 13 call createTips, and both call it before any of their
                // objects are made.
                createTips();
                // In every platform call here the first four numbers run from a start point to an
                // end point, and the velocity points the same way. Here the start is (665, 229)
                // and the end is (665, 329), a change of (0, 100), matched by V2(0, 3). The angle
                // agrees with the path: 0 for horizontal, 90 for vertical, 45 when x and y change
                // with the same sign, and 135 when they change with opposite signs.
                PlatformMovingMaker(665, 229, 665, 329, 90, 0, V2(0, 3), 3);

                // Cookies start near an edge, with the velocity pointing back into the field: x 13
                // moves +x, x 654 moves -x, y 394 moves -y and y 13 moves +y. Here (13, 200) gets
                // V2(8, 0).
                CookieMaker(2, 13, 200, V2(8, 0));
                CookieMaker(2, 240, 394, V2(0, -6));

                // Every level calls this once for each index 0, 1, 2 and 3, in that order. The
                // array is either null or holds ascending pairs, 2, 4 or 6 values long. Here 236
                // to 317 is one pair, 81 apart.
                GateAndWallOneSideMaker(0, new Float[]{236f, 317f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{236f, 317f});
                GateAndWallOneSideMaker(3, new Float[]{196f, 277f});

                // Star rows follow the same start, end and velocity rule as platforms. Here (165,
                // 150) to (365, 150) changes x by 200, and V2(2, 0) points the same way.
                StarsMaker(165, 150, 365, 150, V2(2, 0));
                StarsMaker(530, 130, 530, 330, V2(0, 2));
                StarsMaker(685, 280, 685, 180, V2(0, -1));
            }break;
            case 2: {
                mTimerMax = 1;
                // Worked case for angle 45: (585, 270) to (505, 190) changes by (-80, -80), both
                // negative, and the velocity V2(-4, -4) points the same way.
                PlatformMovingMaker(585, 270, 505, 190, 45, 0, V2(-4, -4), 3);

                CookieMaker(2, 13, 180, V2(8, 0));
                CookieMaker(2, 13, 270, V2(8, 0));
                CookieMaker(1, 330, 394, V2(0, -6.5f));

                GateAndWallOneSideMaker(0, new Float[]{325f, 407f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{428f, 510f, 520f, 602f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(550, 310, 450, 310, V2(-2, 0));
                StarsMaker(450, 410, 550, 410, V2(2, 0));
                StarsMaker(200, 80, 200, 385, V2(0, 2));
            }break;
            case 3: {
                mTimerMax = 1;
                // The first seven arguments follow the platform pattern. They are followed by an
                // index and a coordinate pair. Within a level the indices start at 0 and count up.
                PlatformAndKeyColorMaker(315, 459, 178, 459, 0, 0, V2(-10, 0), 0, 385, 123);
                // Worked case for angle 135: (170, 170) to (280, 60) changes by (110, -110),
                // opposite signs, matched by V2(4, -4).
                PlatformMovingMaker(170, 170, 280, 60, 135, 0, V2(4, -4), 2);
                PlatformMovingMaker(170, 385, 75, 290, 45, 0, V2(-4, -4), 4.89f);

                CookieMaker(2, 654, 40, V2(-8, 0));
                CookieMaker(2, 654, 180, V2(-8, 0));
                CookieMaker(1, 375, 394, V2(0, -6));

                GateAndWallOneSideMaker(0, new Float[]{371f, 452f});
                GateAndWallOneSideMaker(1, new Float[]{310f, 395f});
                GateAndWallOneSideMaker(2, new Float[]{138f, 228f, 270f, 360f});
                GateAndWallOneSideMaker(3, new Float[]{36f, 117f, 176f, 257f});

                StarsMaker(30, 30, 30, 117, V2(0, 1));
                StarsMaker(250, 370, 335, 370, V2(1, 0));
                StarsMaker(355, 160, 201, 313, V2(-2.3f, 2.3f));

                // createRune is called only in levels 3, 12 and 15, with the third argument 5, 6
                // and 7 in that order.
                createRune(555, 300, 5);
            }break;
            case 4: {
                mTimerMax = 1;
                PlatformAndKeyColorMaker(650, 330, 650, 228, 90, 0, V2(0, -8), 0, 20, 128);
                // A named constant from Constants fills the velocity slot instead of a V2 literal.
                // The path from x 310 to x 208 runs left, like the literal vectors used elsewhere
                // for leftward paths.
                PlatformAndKeyColorMaker(310, 20, 208, 20, 0, 0, toLeft_8, 1, 670, 301);
                PlatformMovingMaker(110, 420, 180, 350, 135, 0, V2(4, -4), 4.15f);
                PlatformMovingMaker(610, 60, 540, 130, 135, 0, V2(-4, 4), 4.15f);
                PlatformMovingMaker(110, 60, 180, 130, 45, 0, V2(4, 4), 1.8f);
                PlatformMovingMaker(610, 420, 540, 350, 45, 0, V2(-4, -4), 4.15f);

                CookieMaker(2, 13, 291, V2(8, 0));
                CookieMaker(2, 275, 394, V2(0, -8));
                CookieMaker(2, 654, 118, V2(-8, 0));
                CookieMaker(2, 375, 13, V2(0, 8));

                GateAndWallOneSideMaker(0, new Float[]{271f, 352f});
                GateAndWallOneSideMaker(1, new Float[]{286f, 369f});
                GateAndWallOneSideMaker(2, new Float[]{371f, 452f});
                GateAndWallOneSideMaker(3, new Float[]{113f, 196f});

                StarsMaker(100, 225, 195, 225, V2(1, 0));
                StarsMaker(483, 225, 578, 225, V2(1, 0));
                StarsMaker(275, 280, 402, 152, V2(2, -2));
            }break;
            case 5: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(225, 75, 123, 75, 0, 0, V2(-8, 0), 0, 385, 13);
                PlatformAndKeyColorMaker(410, 75, 512, 75, 0, 0,  V2(8, 0), 1, 475, 260);
                PlatformMovingMaker(535, 165, 633, 263, 45, 0.9f, V2(4, 4), 3);

                CookieMaker(2, 13, 150, V2(8.25f, 0));
                CookieMaker(2, 13, 250, V2(8, 0));
                CookieMaker(1, 190, 394, V2(0, -6));
                CookieMaker(1, 375, 394, V2(0, -6));

                GateAndWallOneSideMaker(0, new Float[]{186f, 267f, 371f, 452f});
                GateAndWallOneSideMaker(1, new Float[]{146f, 227f});
                GateAndWallOneSideMaker(2, new Float[]{450f, 540f, 550f, 637f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(175, 20, 238, 20, V2(1, 0));
                StarsMaker(460, 345, 600, 345, V2(1.1f, 0));
                StarsMaker(485, 410, 475, 410, V2(-0.3f, 0));
            }break;
            case 6: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(20, 337, 20, 240, 90, 0, V2(0, -8), 0, 80, 105);
                PlatformAndKeyColorMaker(70, 129, 70, 240, 90, 0, V2(0, 8), 1, 140, 310);
                PlatformMovingMaker(345, 125, 426, 206, 45, 0, V2(5, 5), 3);

                CookieMaker(2, 13, 195, V2(8, 0));
                CookieMaker(2, 260, 394, V2(0, -6));
                CookieMaker(2, 654, 80, V2(-8, 0));
                CookieMaker(1, 654, 300, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{256f, 446f});
                GateAndWallOneSideMaker(1, new Float[]{191f, 272f});
                GateAndWallOneSideMaker(2, new Float[]{348f, 438f});
                GateAndWallOneSideMaker(3, new Float[]{80f, 185f, 296f, 377f});

                StarsMaker(345, 20, 408, 20, V2(1, 0));
                StarsMaker(18, 70, 18, 133, V2(0, 1));
                StarsMaker(370, 410, 489, 410, V2(1.5f, 0));
            }break;
            case 7: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(100, 365, 176, 289, 135, 0, V2(6, -6), 0, 645, 410);
                PlatformAndKeyColorMaker(675, 365, 570, 360, 0, 0,  V2(-10, 0), 1, 280, 50);
                PlatformMovingMaker(330, 185, 216, 71, 45, 0, V2(-4, -4), 3);
                PlatformMovingMaker(417, 185, 531, 71, 135, 0, V2(4, -4), 3);
                PlatformStaticMaker(40, 185, 135, .7f);
                PlatformStaticMaker(690, 185, 45, .7f);

                CookieMaker(2, 270, 394, V2(0, -8));
                CookieMaker(2, 399, 394, V2(0, -8));
                CookieMaker(2, 654, 60, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{266f, 347f, 395f, 476f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{20f, 110f, 520f, 610f, 630f, 720f});
                GateAndWallOneSideMaker(3, new Float[]{56f, 137f, 296f, 390f});

                StarsMaker(50, 425, 145, 425, V2(1.5f, 0));
                StarsMaker(417, 30, 417, 60, V2(0, 0.5f));
                StarsMaker(50, 240, 50, 288, V2(0, 1));
            }break;
            case 8: {
                mTimerMax = 1.5f;
                // Index 0 appears twice in this level, and both calls give the same trailing pair,
                // 550 and 190. An edit to one of these two calls should change the other to match.
                PlatformAndKeyColorMaker(265, 330, 329, 266, 135, 0, V2(5, -5), 0, 550, 190);
                PlatformAndKeyColorMaker(465, 130, 401, 194, 135, 0, V2(-5, 5), 0, 550, 190);
                PlatformAndKeyColorMaker(110, 65, 237, 192, 45, 0, V2(10, 10), 1, 415, 370);
                PlatformMovingMaker(515, 100, 235, 382, 135, 0, V2(-2.5f, 2.5f), 2);

                CookieMaker(2, 13, 205, V2(10, 0));
                CookieMaker(2, 310, 394, V2(0, -8));
                CookieMaker(2, 654, 180, V2(-10, 0));
                CookieMaker(2, 345, 13, V2(0, 10));

                GateAndWallOneSideMaker(0, new Float[]{215f, 340f});
                GateAndWallOneSideMaker(1, new Float[]{260f, 350f});
                GateAndWallOneSideMaker(2, new Float[]{180f, 275f, 390f, 485f});
                GateAndWallOneSideMaker(3, new Float[]{290f, 380f});

                StarsMaker(80, 315, 185, 315, V2(1.5f, 0));
                StarsMaker(185, 432, 232, 432, V2(1, 0));
                StarsMaker(165, 20, 250, 20, V2(1.4f, 0));
            }break;
            case 9: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(241, 325, 369, 197, 135, 0, V2(10, -10), 0, 563, 190);
                PlatformAndKeyColorMaker(497, 425, 369, 297, 45, 0, V2(-10, -10), 1, 124, 290);
                PlatformAndKeyColorMaker(497, 225, 369, 97, 45, 0, V2(-10, -10), 2, 563, 390);

                CookieMaker(2, 13, 80, V2(8, 0));
                CookieMaker(2, 654, 180, V2(-8, 0));
                CookieMaker(2, 13, 280, V2(8, 0));
                CookieMaker(2, 654, 380, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{141f, 231f, 499f, 589f});
                GateAndWallOneSideMaker(1, new Float[]{240f, 330f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{135f, 230f, 376f, 457f});

                StarsMaker(540, 25, 604, 25, V2(1, 0));
                StarsMaker(80, 25, 239, 25, V2(1, 0));
                StarsMaker(650, 270, 650, 334, V2(0, 1));
            }break;
            case 10: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(640, 340, 640, 212, 90, 0, V2(0, -10), 0, 135, 100);
                PlatformAndKeyColorMaker(210, 65, 305, 160, 45, 0, V2(8, 8), 1, 475, 310);
                PlatformAndKeyColorMaker(575, 80, 677, 182, 45, .7f, V2(8, 8), 2, 275, 23);
                PlatformMovingMaker(425, 125, 475, 75, 135, .7f, V2(2, -2), 3);
                PlatformStaticMaker(425, 185, 45, .7f);
                PlatformStaticMaker(170, 245, 45, .7f);

                CookieMaker(1, 13, 300, V2(8, 0));
                CookieMaker(2, 265, 394, V2(0, -10));
                CookieMaker(2, 365, 394, V2(0, -10));
                CookieMaker(2, 465, 394, V2(0, -10));

                GateAndWallOneSideMaker(0, new Float[]{158f, 247f, 261f, 342f, 461f, 542f});
                GateAndWallOneSideMaker(1, new Float[]{60f, 150f, 296f, 377f});
                GateAndWallOneSideMaker(2, new Float[]{500f, 590f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(540, 90, 540, 115, V2(0, 0.5f));
                StarsMaker(550, 410, 598, 410, V2(1, 0));
                StarsMaker(657, 310, 657, 374, V2(0, 1));
            }break;
            case 11: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(710, 166, 710, 311, 90, 0, V2(0, 11), 0, 440, 60);
                PlatformAndKeyColorMaker(723, 311, 723, 166, 90, 0,  V2(0, -11), 1, 440, 360);
                PlatformAndKeyColorMaker(200, 166, 200, 307, 90, 0,  V2(0, 11), 2, 230, 140);
                PlatformMovingMaker(420, 196, 535, 81, 135, 0, V2(4, -4), 3.2f);
                PlatformMovingMaker(420, 275, 535, 390, 45, 0, V2(4, 4), 7.3f);

                CookieMaker(2, 13, 130, V2(8, 0));
                CookieMaker(2, 13, 275, V2(8, 0));
                CookieMaker(2, 635, 200, V2(-8, 0));
                CookieMaker(1, 220, 394, V2(0, -6));

                GateAndWallOneSideMaker(0, new Float[]{216f, 297f, 350f, 480f});
                GateAndWallOneSideMaker(1, new Float[]{126f, 207f, 271f, 352f});
                GateAndWallOneSideMaker(2, new Float[]{350f, 490f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(345, 20, 504, 20, V2(2.5f, 0));
                StarsMaker(305, 60, 305, 394, V2(0, 1.5f));
                StarsMaker(562, 300, 562, 364, V2(0, 1));
            }break;
            case 12: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(255, 155, 383, 155, 0, 0, V2(10, 0), 0, 605, 80);
                PlatformAndKeyColorMaker(400, 255, 528, 255, 0, 0,  V2(10, 0), 1, 230, 80);
                PlatformAndKeyColorMaker(545, 155, 673, 155, 0, 0,  V2(10, 0), 2, 375, 180);

                CookieMaker(2, 220, 394, V2(0, -8));
                CookieMaker(2, 365, 394, V2(0, -8));
                CookieMaker(2, 510, 394, V2(0, -8));
                CookieMaker(2, 13, 70, V2(10, 0));
                CookieMaker(2, 654, 170, V2(-10, 0));

                GateAndWallOneSideMaker(0, new Float[]{216f, 297f, 361f, 442f, 506f, 587f});
                GateAndWallOneSideMaker(1, new Float[]{66f, 147f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{166f, 247f});

                StarsMaker(180, 35, 543, 35, V2(2, 0));
                StarsMaker(155, 250, 155, 97, V2(0, -1.5f));
                StarsMaker(130, 320, 578, 320, V2(3, 0));

                createRune(80, 290, 6);
            }break;
            case 13: {
                mTimerMax = 1.5f;
                createTips();
                PlatformAndKeyColorMaker(362, 133, 362, 245, 90, 0, V2(0, 8), 0, 590, 104);
                PlatformAndKeyColorMaker(378, 133, 378, 245, 90, 0, V2(0, 8), 1, 545, 348);
                PlatformRotatingMaker(170, 293, 0);
                PlatformRotatingMaker(570, 293, 0);

                CookieMaker(2, 178, 394, V2(0, -8));
                CookieMaker(2, 580, 13, V2(0, 8));
                CookieMaker(1, 13, 94, V2(8, 0));

                GateAndWallOneSideMaker(0, new Float[]{174f, 255f});
                GateAndWallOneSideMaker(1, new Float[]{90f, 171f, 235f, 320f});
                GateAndWallOneSideMaker(2, new Float[]{486f, 570f, 576f, 657f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(490, 415, 615, 415, V2(1.5f, 0));
                StarsMaker(285, 310, 417, 310, V2(0.75f, 0));
                StarsMaker(635, 200, 400, 200, V2(-2, 0));
            }break;
            case 14: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(225, 239, 225, 135, 90, 0, V2(0, -8), 0, 330, 110);
                PlatformAndKeyColorMaker(240, 343, 240, 239, 90, 0, V2(0, -8), 1, 630, 305);

                PlatformRotatingMaker(410, 420, 45);
                PlatformRotatingMaker(515, 420, 135);
                PlatformRotatingMaker(655, 420, 135);
                PlatformRotatingMaker(130, 365, 45);

                PlatformMovingMaker(720, 139, 720, 244, 90, 0, V2(0, 5), 1.5f);

                CookieMaker(2, 13, 100, V2(8, 0));
                CookieMaker(1, 13, 204, V2(8, 0));
                CookieMaker(2, 320, 13, V2(0, 10));
                CookieMaker(2, 520, 13, V2(0, 10));

                GateAndWallOneSideMaker(0, new Float[]{580f, 670f});
                GateAndWallOneSideMaker(1, new Float[]{96f, 177f, 200f, 281f});
                GateAndWallOneSideMaker(2, new Float[]{90f, 180f, 316f, 396f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(370, 315, 515, 315, V2(1.5f, 0));
                StarsMaker(190, 415, 240, 415, V2(1, 0));
                StarsMaker(265, 140, 265, 200, V2(0, 1.5f));
            }break;
            case 15: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(295, 340, 177, 340, 0, 0, V2(-10, 0), 0, 270, 155);
                PlatformAndKeyColorMaker(160, 18, 280, 18, 0, 0, V2(10, 0), 1, 270, 355);
                PlatformRotatingMaker(103, 195, 0);
                PlatformRotatingMaker(625, 290, 0);
                PlatformRotatingMaker(103, 395, 0);
                PlatformMovingMaker(355, 395, 451, 299, 135, 0, V2(2, -2), 2);

                CookieMaker(2, 125, 28, V2(0, 10));
                CookieMaker(2, 532, 28, V2(0, 10));
                // This is the only cookie in the switch that starts on the bottom row and moves on
                // both axes. V2(-8, -8) still points back into the field from y 394.
                CookieMaker(1, 532, 394, V2(-8, -8));
                CookieMaker(2, 260, 28, V2(0, 10));

                GateAndWallOneSideMaker(0, new Float[]{110f, 210f});
                GateAndWallOneSideMaker(1, new Float[]{155f, 240f});
                GateAndWallOneSideMaker(2, new Float[]{121f, 215f, 256f, 337f});
                GateAndWallOneSideMaker(3, new Float[]{245f, 330f});

                StarsMaker(60, 250, 60, 314, V2(0, 1.5f));
                StarsMaker(212, 370, 212, 417, V2(0, 1.5f));
                StarsMaker(315, 255, 414, 156, V2(1.5f, -1.5f));

                createRune(580, 90, 7);
            }break;
            case 16: {
                mTimerMax = 1.5f;
                PlatformRotatingMaker(370, 240, 0);
                PlatformRotatingMaker(300, 70, 90);
                PlatformRotatingMaker(440, 70, 135);
                PlatformRotatingMaker(300, 410, 135);
                PlatformRotatingMaker(440, 410, 90);
                PlatformAndKeyColorMaker(65, 70, 165, 70, 0, .8f, V2(8, 0), 0, 260, 215);
                PlatformAndKeyColorMaker(675, 410, 574, 410, 0, .8f, V2(-8, 0), 1, 140, 93);

                CookieMaker(2, 13, 204, V2(10, 0));
                CookieMaker(2, 654, 204, V2(-10, 0));
                CookieMaker(1, 130, 394, V2(0, -9));
                CookieMaker(1, 538, 13, V2(0, 9));

                GateAndWallOneSideMaker(0, new Float[]{126f, 207f});
                GateAndWallOneSideMaker(1, new Float[]{70f, 160f, 320f, 410f});
                GateAndWallOneSideMaker(2, new Float[]{534f, 615f});
                GateAndWallOneSideMaker(3, new Float[]{70f, 160f, 320f, 410f});

                StarsMaker(50, 320, 50, 420, V2(0, 1.5f));
                StarsMaker(680, 135, 210, 135, V2(-1.2f, 0));
                StarsMaker(210, 308, 680, 308, V2(2, 0));
            }break;
            case 17: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(460, 240, 560, 140, 135, 1, V2(8, -8), 0, 255, 35);
                PlatformAndKeyColorMaker(20, 439, 20, 339, 90, .5f, V2(0, -6), 1, 538, 395);
                PlatformAndKeyColorMaker(35, 339, 35, 439, 90, .5f, V2(0, 8), 2, 538, 213);
                PlatformRotatingMaker(300, 240, 90);
                PlatformStaticMaker(220, 65, 135, .7f);
                PlatformStaticMaker(220, 415, 45, .7f);

                CookieMaker(2, 13, 103, V2(10, 0));
                CookieMaker(2, 13, 203, V2(10, 0));
                CookieMaker(2, 654, 203, V2(-10, 0));
                CookieMaker(1, 654, 303, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{315f, 405f, 450f, 590f});
                GateAndWallOneSideMaker(1, new Float[]{99f, 179f});
                GateAndWallOneSideMaker(2, new Float[]{315f, 405f, 470f, 560f});
                GateAndWallOneSideMaker(3, new Float[]{299f, 379f});

                StarsMaker(350, 15, 550, 15, V2(1.5f, 0));
                StarsMaker(650, 40, 680, 150, V2(0, 1));
                StarsMaker(420, 420, 300, 420, V2(-1, 0));
            }break;
            case 18: {
                mTimerMax = 1.5f;
                PlatformRotatingMaker(320, 190, 90);
                PlatformRotatingMaker(320, 290, 0);
                PlatformRotatingMaker(420, 190, 0);
                PlatformRotatingMaker(420, 290, 90);
                // Both calls use angle 45 for paths whose x and y change with the same sign: (590,
                // 50) to (690, 150) and (150, 430) to (50, 330).
                PlatformAndKeyColorMaker(590, 50, 690, 150, 45, .8f, V2(8, 8), 0, 55, 265);
                PlatformAndKeyColorMaker(150, 430, 50, 330, 45, .8f, V2(-8, -8), 1, 525, 55);

                // The cookies in this level move diagonally, and each velocity points inward from
                // where it starts. From (13, 13) that is V2(7, 7), and from (654, 394) it is
                // V2(-7, -7).
                CookieMaker(2, 13, 13, V2(7, 7));
                CookieMaker(2, 307, 394, V2(7, -7));
                CookieMaker(2, 354, 13, V2(-7, 7));
                CookieMaker(2, 654, 394, V2(-7, -7));

                GateAndWallOneSideMaker(0, new Float[]{590f, 740f});
                GateAndWallOneSideMaker(1, new Float[]{0f, 125f});
                GateAndWallOneSideMaker(2, new Float[]{0f, 150f});
                GateAndWallOneSideMaker(3, new Float[]{355f, 480f});

                StarsMaker(620, 300, 620, 150, V2(0, -2));
                StarsMaker(510, 110, 510, 330, V2(0, 1.5f));
                StarsMaker(135, 30, 135, 330, V2(0, 1.5f));
            }break;
            case 19: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(720, 247, 720, 337, 90, .85f, V2(0, 7), 0, 525, 395);
                PlatformAndKeyColorMaker(357, 423, 357, 333, 90, .85f, V2(0, -7), 1, 525, 224);
                PlatformAndKeyColorMaker(475, 333, 475, 423, 90, .85f, V2(0, 7), 2, 355, 24);

                PlatformRotatingMaker(535, 335, 0);
                PlatformRotatingMaker(355, 135, 0);

                PlatformMovingMaker(145, 220, 187, 262, 45, .7f, V2(3, 3), 1.5f);

                CookieMaker(2, 13, 100, V2(10, 0));
                CookieMaker(2, 193, 13, V2(0, 8));
                CookieMaker(2, 654, 300, V2(-10, 0));
                CookieMaker(1, 13, 394, V2(10, 0));
                CookieMaker(2, 654, 100, V2(-10, 0));

                GateAndWallOneSideMaker(0, new Float[]{257f, 347f, 364f, 454f, 545f, 635f});
                GateAndWallOneSideMaker(1, new Float[]{202f, 292f, 391f, 468f});
                GateAndWallOneSideMaker(2, new Float[]{189f, 340f, 370f, 460f, 545f, 635f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(420, 50, 550, 50, V2(2, 0));
                StarsMaker(630, 210, 630, 238, V2(0, 1));
                StarsMaker(130, 340, 356, 227, V2(1.5f, -0.75f));
            }break;
            case 20: {
                mTimerMax = 1.5f;
                // Index 0 is used here and again further down in this level, both times with 185
                // and 404. Index 0 is therefore shared by two platforms, and indices 1 and 2 each
                // appear once.
                PlatformAndKeyColorMaker(320, 140, 420, 240, 45, 0, V2(8, 8), 0, 185, 404);
                PlatformAndKeyColorMaker(420, 140, 320, 240, 135, 0, V2(-8, 8), 1, 425, 185);
                PlatformRotatingMaker(520, 140, 45);
                PlatformAndKeyColorMaker(220, 240, 120, 140, 45, 0, V2(-8, -8), 2, 395, 23);
                PlatformStaticMaker(220, 140, 135, 0);
                PlatformRotatingMaker(320, 340, 45);
                // This is the second call with index 0 in this level, and it repeats the pair 185,
                // 404 from the first. The angle is 135 because (520, 240) to (620, 140) changes x
                // and y with opposite signs.
                PlatformAndKeyColorMaker(520, 240, 620, 140, 135, 0, V2(8, -8), 0, 185, 404);
                PlatformRotatingMaker(420, 340, 135);

                CookieMaker(2, 285, 13, V2(0, 8));
                CookieMaker(2, 13, 204, V2(10, 0));
                CookieMaker(2, 654, 204, V2(-10, 0));
                CookieMaker(2, 385, 394, V2(0, -10));

                GateAndWallOneSideMaker(0, new Float[]{380f, 510f});
                GateAndWallOneSideMaker(1, new Float[]{345f, 445f});
                GateAndWallOneSideMaker(2, new Float[]{110f, 200f, 540f, 630f});
                GateAndWallOneSideMaker(3, new Float[]{345f, 445f});

                StarsMaker(270, 415, 285, 415, V2(1, 0));
                StarsMaker(480, 40, 480, 20, V2(0, -1));
                StarsMaker(345, 250, 360, 250, V2(1, 0));
            }break;
            case 21: {
                // Case 21 builds no level objects. goTo runs first, and then the main menu is put
                // into its LEVELS state. mTimerMax is not touched, so it still holds the value
                // from level 20.
                goTo(MainMenu.get());
                MainMenu.setState(MainMenu.MenuState.LEVELS, true);
            }break;
            // Out-of-range levels create nothing and leave mTimerMax as it was.
            default:
                break;
        }
    }

}
