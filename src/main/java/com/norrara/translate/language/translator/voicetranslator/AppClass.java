package com.norrara.translate.language.translator.voicetranslator;

import com.google.firebase.FirebaseApp;

import di.GeneratedApplication;

public class AppClass extends GeneratedApplication {
    public static AppClass instance;

    @Override
    public void onCreate() {
        // The static instance is set before AppInstance.initialize, so code run during
        // initialisation can already reach it.
        super.onCreate();
        this.instance = this;
        FirebaseApp.initializeApp(this);
    }
}
