package com.ralvavex.slidtoolv2;

/** EventBus event: check, in the background, whether the slide tool has anything to show. */
public class CheckItemsEvent {
}
