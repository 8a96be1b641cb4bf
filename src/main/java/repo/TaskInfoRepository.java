package repo;

import dao.TaskInfoDao;

/** Access to the avatar task records. */
public final class TaskInfoRepository {
    public final TaskInfoDao dao;

    public TaskInfoRepository(TaskInfoDao dao) {
        this.dao = dao;
    }
}
