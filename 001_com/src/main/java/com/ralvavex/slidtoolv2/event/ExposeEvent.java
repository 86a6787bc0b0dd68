package com.ralvavex.slidtoolv2.event;

/** EventBus event: the slide tool window has been shown. */
public class ExposeEvent {
}
