package com.evmeria.lock.ui.view;

/**
 * One of the nine dots of a GraphPwdView. The dot's cell is the selected bitmap's square at
 * (selectedLeft, selectedTop); the normal bitmap is drawn centred in it. A dot links to the next
 * dot of the pattern; linked to itself it has no link.
 */
class DotNode {

	final GraphPwdView view;
	private final int id;
	private final int normalLeft;
	private final int normalTop;
	private final int selectedLeft;
	private final int selectedTop;
	private boolean selected = false;
	private int linkedId;

	DotNode(GraphPwdView view, int id, int normalLeft, int normalTop, int selectedLeft, int selectedTop) {
		this.view = view;
		this.id = id;
		this.normalLeft = normalLeft;
		this.normalTop = normalTop;
		this.selectedLeft = selectedLeft;
		this.selectedTop = selectedTop;
		this.linkedId = id;
	}

	int getId() {
		return id;
	}

	int getCenterX() {
		return selectedLeft + view.selectedHalfWidth;
	}

	int getCenterY() {
		return selectedTop + view.selectedHalfWidth;
	}

	boolean isSelected() {
		return selected;
	}

	void setSelected(boolean selected) {
		this.selected = selected;
	}

	int getSelectedLeft() {
		return selectedLeft;
	}

	int getSelectedTop() {
		return selectedTop;
	}

	int getNormalLeft() {
		return normalLeft;
	}

	int getNormalTop() {
		return normalTop;
	}

	boolean hasLink() {
		return linkedId != id;
	}

	int getLinkedId() {
		return linkedId;
	}

	void linkTo(int id) {
		this.linkedId = id;
	}

	/**
	 * True when (x, y) lies in the dot's cell.
	 */
	boolean hitTest(int x, int y) {
		int size = view.selectedHalfWidth * 2;
		return x >= selectedLeft && x < selectedLeft + size && y >= selectedTop && y < selectedTop + size;
	}
}
