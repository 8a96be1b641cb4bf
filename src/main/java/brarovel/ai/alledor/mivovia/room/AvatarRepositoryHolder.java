package brarovel.ai.alledor.mivovia.room;

import kotlin.Lazy;
import kotlin.LazyKt;

import repo.TaskInfoRepository;

/** Holds the avatar task repository, created once by the app init. */
public final class AvatarRepositoryHolder {
    public static final Lazy<AvatarRepositoryHolder> lazyInstance = LazyKt.lazy(AvatarRepositoryHolder::new);

    public volatile TaskInfoRepository repository;
}
