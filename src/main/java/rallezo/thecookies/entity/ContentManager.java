/*
 * Holds content blocks in the order added and makes one of them current: each setContent opens the
 * chosen block, by reference or by index, and closes all the others.
 */
package rallezo.thecookies.entity;

import java.util.ArrayList;

public class ContentManager {
	private ArrayList<IContentBlock> mEntitys;

	public ContentManager() {
		mEntitys = new ArrayList<IContentBlock>();
	}
 
	public void addContent(IContentBlock pContentBlock) {
		mEntitys.add(pContentBlock);
	}

	public void setContent(IContentBlock pEntity, boolean pAnimated) {
		for (int i = 0; i < this.mEntitys.size(); i++) {
			if (pEntity != this.mEntitys.get(i)) {
				this.mEntitys.get(i).close(pAnimated);
			} else {
				this.mEntitys.get(i).open(pAnimated);
			}
		}
	}

	/**
	 * An index outside the list, like a block never added, opens nothing and closes every block.
	 */
	public void setContent(int pIndexContentBlock, boolean pAnimated) {
		for (int i = 0; i < this.mEntitys.size(); i++) {
			if (pIndexContentBlock != i) {
				this.mEntitys.get(i).close(pAnimated);
			} else {
				this.mEntitys.get(i).open(pAnimated);
			}
		}
	}

	public IContentBlock getContent(int pIndex) {
		return mEntitys.get(pIndex);
	}

}
