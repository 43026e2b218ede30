package com.solrivik.animalsandbirdsforkids.listener;

/** What the controls of a card page ask of the screen that shows the cards. */
public interface ContentActionListener {

    void onNavigateDialogClick(int selectedItem);

    void onPlayTextClick(String text);

    void onPlayClick(int sound);

    void onNextClick(int position);

    void onPreviousClick(int position);

    void onSoundButtonClick(boolean isSpeak);
}
