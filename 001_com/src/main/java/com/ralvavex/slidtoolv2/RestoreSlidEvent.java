package com.ralvavex.slidtoolv2;

/** EventBus event: bring the panel back in place of the slide tool window. */
public class RestoreSlidEvent {
}
