package com.jalvivia.ventandroid.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.jalvivia.ventandroid.VentaManager;

/**
 * Call init(Dialog) before any other method, because every helper goes through the stored dialog.
 * The key listener is attached before the subclass init() runs. It consumes only Back, which
 * dismisses the dialog, and onKey is final, so subclasses cannot change this. registerListener
 * silently skips IDs that are not in the layout. findViewByID applies the UI font to every view it
 * looks up.
 */
public abstract class DialogHandler implements View.OnClickListener, DialogInterface.OnKeyListener
{
    // Private reference to the dialog instance
    private Dialog m_Dialog;

    // Final method taking care of initialization of the handler
    public final void init(Dialog dialog)
    {
        // Assign dialog instance
        this.m_Dialog = dialog;

        // Register this class as the back-button handler
        m_Dialog.setOnKeyListener(this);

        // Process initialization
        this.init();
    }

    // Find a view by its ID
    protected final View findViewByID(int ID)
    {
        // Find view in dialog
        View view = m_Dialog.findViewById(ID);

        // Apply font
        VentaManager.getInstance().getUIManager().applyFont(view);

        // Return view
        return view;
    }

    // Registers this handler as the listener for the specified widget
    protected final void registerListener(int ID)
    {
        // Get widget
        View widget = findViewByID(ID);

        // Validate widget instance and listen for click events
        if (widget != null)
        {
            // Attach listener
            widget.setOnClickListener(this);
        }
    }

    // Accessor to get the dialog context
    protected final Context getContext()
    {
        // Return context
        return m_Dialog.getContext();
    }

    // Dismisses the dialog
    public final void dismiss()
    {
        // Dismiss dialog
        m_Dialog.dismiss();
    }

    // Called on each key event. The back-button automatically dismisses the
    // dialog
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Validate event and dismiss
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Dismiss dialog
            m_Dialog.dismiss();
        }

        // Consume only the back key, so other keys reach the dialog's views
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }

    // Called each time an instance of this dialog is invoked
    public abstract void update();

    // Called at the creation of the dialog
    protected abstract void init();

    // Must return the ID of the layout associated with this dialog
    public abstract int getLayoutID();

    // Must return the ID of the style to be used with this dialog
    public abstract int getStyleID();
}
