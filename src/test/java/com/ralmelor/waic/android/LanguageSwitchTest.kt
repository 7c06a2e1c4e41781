/*
 * Switches the app language from settings and checks both the view model's appLanguage and the
 * texts on screen. To show that the choice survives a restart, it clears the activity's
 * ViewModelStore and recreates the activity. The new view model must then read the language back
 * from stored settings. Finally it switches back to English, navigating by the Japanese labels.
 */
package com.ralmelor.waic.android

import androidx.lifecycle.ViewModelProvider
import app.settings.Language
import app.state.WorkspaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mine → Settings → Language: the app's texts follow the chosen language, also after the app starts again. */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest : FromTheStart() {
    private fun language() = ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java].uiState.value.appLanguage

    @Test
    fun japaneseHoldsAfterARestartAndEnglishComesBack() {
        val steps = steps()
        steps.logIn()
        // An English device starts in English, as LocaleHelper detects it.
        assertEquals(Language.English, language())

        steps.play(listOf("tap Mine", "tap Settings", "tap App language", "tap ja", "waitfor マイページ", "back"))
        assertTrue(steps.shows("リード") && steps.shows("マイページ"))

        // Started again: a new activity and view model, with what the app stored.
        compose.activityRule.scenario.onActivity { it.viewModelStore.clear() }
        compose.activityRule.scenario.recreate()
        steps.play(listOf("waitfor マイページ"))
        assertEquals(Language.Japanese, language())
        assertTrue(steps.shows("顧客"))

        steps.play(listOf("tap マイページ", "tap 設定", "tap アプリの言語", "tap en", "waitfor Leads", "back"))
        assertTrue(steps.shows("Leads") && steps.shows("Mine"))
    }
}
