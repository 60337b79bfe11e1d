// Replacement for machinelib's TextFieldComponent (the maker's helper library): a text field whose filter decides which chars it takes.
package com.zaltabex.machinelib.client.gui;

import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.vecmath.Vector2f;

import net.minecraft.client.gui.FontRenderer;

public class TextFieldComponent extends GuiComponent {
	private final FontRenderer font;
	private final Predicate<Character> filter;
	private final Consumer<String> onChange;
	private String text = "";

	public TextFieldComponent(IGuiScreen parent, int id, FontRenderer font, int x, int y, int w, int h, Predicate<Character> filter) {
		this(parent, id, font, x, y, w, h, filter, s -> {
		});
	}

	public TextFieldComponent(IGuiScreen parent, int id, FontRenderer font, int x, int y, int w, int h, Predicate<Character> filter, Consumer<String> onChange) {
		super(parent, x, y, w, h);
		this.font = font;
		this.filter = filter;
		this.onChange = onChange;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** A char the filter refuses: false. Backspace and delete drop the last char, printable chars are added. */
	@Override
	public boolean keyTyped(char typedChar, int keyCode) {
		if (!filter.test(typedChar))
			return false;
		if ((typedChar == 8 || typedChar == 127) && !text.isEmpty())
			text = text.substring(0, text.length() - 1);
		else if (typedChar >= 32 && typedChar != 127)
			text += typedChar;
		onChange.accept(text);
		return true;
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		font.func_78276_b(text, (int) absolute.x + x, (int) absolute.y + y, 0xFFFFFF);
	}
}
