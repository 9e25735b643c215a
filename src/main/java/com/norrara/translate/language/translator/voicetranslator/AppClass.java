package com.norrara.translate.language.translator.voicetranslator;

import com.google.firebase.FirebaseApp;

import di.GeneratedApplication;

public class AppClass extends GeneratedApplication {
    public static AppClass instance;

    @Override
    public void onCreate() {
        // The static instance is set before FirebaseApp.initializeApp, so code run during
        // initialisation can already reach it.
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
    }
}
