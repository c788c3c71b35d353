/*
 * Operations ContentManager calls on each block it holds.
 */
package rallezo.thecookies.entity;

public interface IContentBlock {
	void open(boolean pAnimated);
	
	void close(boolean pAnimated);
	
	void setVariation(int pVariation);
}
