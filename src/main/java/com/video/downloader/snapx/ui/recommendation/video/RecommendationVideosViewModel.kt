/*
 * Loads recommended videos for the device's country once, when the ViewModel is created, and
 * exposes them as a state flow that starts empty. The fetch runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.video.downloader.snapx.ui.recommendation.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import usecase.VideoRecommendationSource
import javax.inject.Inject
import com.video.downloader.snapx.domain.model.RecommendationVideo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

@HiltViewModel
class RecommendationVideosViewModel @Inject constructor(
    private val repository: VideoRecommendationSource
) : ViewModel() {

    val videos = MutableStateFlow<List<RecommendationVideo>>(emptyList())

    init {
        viewModelScope.launch {
            val currentCountry = Locale.getDefault().country
            // The network call is moved onto the source's io dispatcher, while the result is
            // assigned back on the launching context.
            videos.value = withContext(repository.dispatchers.io) {
                repository.fetchVideos(currentCountry)
            }
        }
    }
}
