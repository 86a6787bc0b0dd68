package com.ralvavex.slidtoolv2.core;

/** EventBus event: close the slide tool window (SlidToolMainView restores the panel). */
public class CloseSlidEvent {
}
