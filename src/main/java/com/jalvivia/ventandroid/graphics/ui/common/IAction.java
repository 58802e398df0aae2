package com.jalvivia.ventandroid.graphics.ui.common;

// Component interface that allows rendering components
// such as buttons to inform an adapter or consumer
// about a variant's event
public interface IAction
{
    // Processes a touch event on a variant component
    boolean onTouch();
}
