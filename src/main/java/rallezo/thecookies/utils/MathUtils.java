/*
 * Converts between degrees and radians and between pixels and metres, finds vector angles and
 * finds where a ray from the origin meets a circle. The trigonometric methods take and return
 * degrees.
 */
package rallezo.thecookies.utils;

import com.badlogic.gdx.math.Vector2;

public class MathUtils
{
    //--------------------------------------------------------------------Functions
    private static Float[] kvadratnoeuravnenie(float a, float b, float c)
    {
        // Returns both roots with the plus-root first; a negative discriminant makes the square
        // root NaN, and an a of zero divides by zero.
        Float x[] = new Float[2];
        float d=b*b-4 * a*c;
        x[0]=(-b+(float)Math.sqrt(d))/(2*a);
        x[1]=(-b-(float)Math.sqrt(d))/(2*a);
        return x;
    }

    //--------------------------------------------------------------------Basic math functions
    private static final float metres = 32f;
    /**
     * Degrees per radian, so sin(90) divides to about 1.5708 and returns about 1.
     */
    private static final float radian = 57.2958f;
    public static final float p = 3.1416f;

    public static float sin(float pAngle)
    {
        return (float) Math.sin(pAngle / (double) radian);
    }

    public static float cos(float pAngle)
    {
        return (float) Math.cos(pAngle / (double) radian);
    }

    public static float asin(float pFloat)
    {
        return (float) Math.asin(pFloat) * radian;
    }

    public static float acos(float pFloat)
    {
        return (float) Math.acos(pFloat) * radian;
    }

    public static float atan2(float pY, float pX)
    {
        return (float) Math.atan2(pY, pX) * radian;
    }

    public static float degree(float pRadian)
    {
        return pRadian * radian;
    }

    public static float radian(float pDegree)
    {
        return pDegree / radian;
    }

    public static float pixels(float pMetres)
    {
        return pMetres * metres;
    }

    public static float metres(float pPixels)
    {
        return pPixels / metres;
    }

    //--------------------------------------------------------------------Vector functions
    public static float getAngleFormVector(Vector2 vector){
        float angle;
        // Vectors along an axis get exact angles from 0 to 270, while others go through atan2 and
        // return -180 to 180, so (1, -1) gives -45. A zero vector gives 270.
        if (vector.x == 0)
        {
            if (vector.y > 0)
                angle = 90;
            else
                angle = 270;
        }
        else if (vector.y == 0)
        {
            if (vector.x > 0)
                angle = 0;
            else
                angle = 180;
        }
        else
        {
            angle = MathUtils.atan2(vector.y, vector.x);
        }
        return angle;
    }

    private static float getLineCoef(Vector2 vector)
    {
        float k;
        // 999 marks a horizontal vector, for which x / y cannot be taken.
        if (vector.y == 0)
            k = 999;
        else
            k = vector.x / vector.y;
        return k;
    }

    /**
     * Returns, as [x, y], the point where a ray from the origin along vector crosses the circle of
     * radius r centred on the origin.
     */
    public static Float[] getLineAndRoundIntersection(Vector2 vector, float r)
    {
        Float[] coords = new Float[2];
        float k = getLineCoef(vector);
        // k is 0 when x is 0 and y is not, so the ray is vertical.
        if (k == 0)
        {
            if (vector.y > 0)
            {
                coords[0] = 0f;
                coords[1] = r;
            }
            else
            {
                coords[0] = 0f;
                coords[1] = -r;
            }
        }
        else if (k==999)
        {
            if (vector.x > 0)
            {
                coords[0] = r;
                coords[1] = 0f;
            }
            else
            {
                coords[0] = -r;
                coords[1] = 0f;
            }
        }
        else
        {
            // On the line x = k * y the circle gives (1 / k² + 1) * x² = r².
            Float[] roots = kvadratnoeuravnenie(1 / (k * k) + 1, 0, -r * r);
            // For non-zero r, roots[0] is the positive root, so the sign of x follows the vector's
            // x. Example: vector (3, 4) and r = 10 give k = 0.75 and roots of ±6, so x = 6 and y =
            // 6 / 0.75 = 8.
            if (vector.x > 0 && roots[0] > 0)
                coords[0] = roots[0];
            else
                coords[0] = roots[1];

            coords[1] = coords[0] / k;
        }
        return coords;
    }

    public static float getDistance(float pFromX, float pFromY, float pToX, float pToY)
    {
        return (float) Math.sqrt((pFromY - pToY) * (pFromY - pToY) + (pFromX - pToX) * (pFromX - pToX));
    }

    public static float getDistance(Vector2 pFrom, Vector2 pTo)
    {
        return getDistance(pFrom.x, pFrom.y, pTo.x, pTo.y);
    }
}
