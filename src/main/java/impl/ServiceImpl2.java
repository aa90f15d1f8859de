package impl;

import api.BasicService;

/** The implementation of {@link BasicService} that com.service.ServiceRegistry registers. */
public class ServiceImpl2 implements BasicService {
}
