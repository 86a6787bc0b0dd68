package com.ralvavex.slidtoolv2.event;

/** EventBus event: BACK in the slide tool window, with no ad or edit mode to leave first. */
public class BackEvent {
}
