package com.video.downloader.snapx.ui.recommendation.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import usecase.GetRecommendationAppsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RecommendationAppsViewModel @Inject constructor(
    private val repository: GetRecommendationAppsUseCase
) : ViewModel() {

    private val apps = MutableStateFlow<List<RecommendationAppsModel>>(emptyList())

    init {
        viewModelScope.launch {
            apps.update {
                // Runs once per ViewModel instance on the store's dispatcher; the list stays empty
                // until the fetch returns.
                withContext(repository.settingsStore.dispatcher) {
                    repository.fetchRecommendedApps()
                }
            }
        }
    }
}
