package com.video.downloader.snapx.ui.recommendation.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import usecase.GetRecommendationAppsUseCase
import javax.inject.Inject
import com.video.downloader.snapx.domain.model.RecommendationApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import usecase.invoke

@HiltViewModel
class RecommendationAppsViewModel @Inject constructor(
    private val repository: GetRecommendationAppsUseCase
) : ViewModel() {

    val apps = MutableStateFlow<List<RecommendationApp>>(emptyList())

    init {
        viewModelScope.launch {
            // Runs once per ViewModel instance on the store's io dispatcher; the list stays empty
            // until the fetch returns.
            apps.value = repository()
        }
    }
}
