/*
 * Types key strings on the keypad and reads back the expression and result texts after each step.
 * The last part checks what the action button hands back to the caller. A second, fresh screen
 * covers the zero case, where no amount is returned.
 */
package com.talnetor.note.core.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.talnetor.note.core.NotesTest;
import com.talnetor.notese.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The amount keypad (AmountInputView on the calculator screen): what each key does to the typed sum and its
 * value, and what the screen hands back.
 */
public class InputActivityTest extends NotesTest {

    @Test
    public void keypadBuildsTheSumAndReturnsItsValue() {
        InputActivity input = start(InputActivity.class);
        View pad = input.findViewById(R.id.amountInputView);
        // A leading decimal point gets a 0 put in front of it, giving "0.".
        keys(pad, ".");
        assertEquals("0.", text(input, R.id.expressionText));
        // The two backspaces clear "0.", so the expression starts again from 5, and "+" then "-"
        // leaves "5-".
        keys(pad, "<<5+-");
        assertEquals("an operator replaces the one before it", "5-", text(input, R.id.expressionText));
        assertEquals("5", text(input, R.id.resultText));
        keys(pad, "7");
        // 5-7 is -2, yet the result text shows 2.
        assertEquals("the value is never negative", "2", text(input, R.id.resultText));
        // Three backspaces clear "5-7"; of the typed "567" only "56" stays, because a third
        // decimal is refused. 12 + 3.56 = 15.56.
        keys(pad, "<<<12+3.567");
        assertEquals("two decimals at most", "12+3.56", text(input, R.id.expressionText));
        assertEquals("15.56", text(input, R.id.resultText));
        // The backspace leaves 12+3.5, and the result follows it at once: 15.5.
        keys(pad, "<");
        assertEquals("15.5", text(input, R.id.resultText));

        // The action key ends the screen with RESULT_OK and the current value as the "data1"
        // string extra.
        click(input.findViewById(R.id.tvAction));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(input).getResultCode());
        assertEquals("15.5", Shadows.shadowOf(input).getResultIntent().getStringExtra("data1"));

        InputActivity zero = start(InputActivity.class);
        keys(zero.findViewById(R.id.amountInputView), "0");
        click(zero.findViewById(R.id.tvAction));
        // A zero value still yields a result intent, just without a "data1" extra.
        assertFalse("no amount for zero", Shadows.shadowOf(zero).getResultIntent().hasExtra("data1"));
    }
}
